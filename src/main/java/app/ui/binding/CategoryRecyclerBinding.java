/*
 * Holds the single RecyclerView of a category list layout, which a subclass supplies through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryRecyclerBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView categoryRecyclerView;


    protected CategoryRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
    }
}
