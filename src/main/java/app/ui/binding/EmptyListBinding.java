/*
 * Holds the views of a list screen with an empty state: a text view, a loading progress bar and a
 * recycler view inside a relative layout root. A subclass supplies all four in the constructor
 * order: text view, progress bar, recycler view, root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {


    @NonNull
    public final TextView textView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;


    protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , ContentLoadingProgressBar progressBar
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
