/*
 * Binds a layout whose root is a NestedScrollView holding one RecyclerView. mapBindings fills two
 * slots, the root in slot 0 and recycler_view in slot 1, and the constructor hands the
 * RecyclerView to ScrollBindingBase. With no variables and no observed fields, a binding pass only
 * clears the dirty flag.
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

public class RecyclerScrollBinding extends ScrollBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1;

    public RecyclerScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 is the highest slot used, 1, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 since nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it;
            // there are no child bindings to invalidate.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
