package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the search screen: the list, its loading bar and the empty-state text, under a
 * relative layout. The views are those of EmptyListBinding.
 */
public abstract class FragmentSearchBinding extends EmptyListBinding {

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , ContentLoadingProgressBar progressBar
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount, textView, progressBar, recyclerView, rootLayout);
    }
}
