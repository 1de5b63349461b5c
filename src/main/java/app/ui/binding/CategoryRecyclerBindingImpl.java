/*
 * Builds a CategoryRecyclerBinding from an inflated view. mapBindings fills two slots: the scroll
 * view root in slot 0 and the recycler view in slot 1. No data is bound, so the dirty flag only
 * records a pending rebind, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draleza.addonsforminecraftpe.R;

public class CategoryRecyclerBindingImpl extends CategoryRecyclerBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_recycler_view, 1);
    }

    @NonNull
    private final NestedScrollView scrollView;


    /**
     * -1 counts as pending before the first executeBindings; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;


    public CategoryRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );

        // Slot 0 is cast to NestedScrollView, so a different view there throws ClassCastException.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }




    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag under the lock is the whole update.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
