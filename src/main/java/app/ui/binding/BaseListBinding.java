/*
 * Abstract holder for a list screen: a TextView, a ContentLoadingProgressBar and a RecyclerView,
 * passed in by a subclass and kept as public final fields after ViewDataBinding receives
 * component, root and localFieldCount.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected BaseListBinding(Object component, View root, int localFieldCount, TextView textView, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(component, root, localFieldCount);

        this.textView = textView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
