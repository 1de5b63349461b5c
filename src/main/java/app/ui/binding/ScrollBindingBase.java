package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a single list inside a scroll view; the list is CategoryRecyclerBinding's
 * categoryRecyclerView.
 */
public abstract class ScrollBindingBase extends CategoryRecyclerBinding {

    protected ScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount, recyclerView);
    }
}
