/*
 * Maps a six-slot view array for a page made of a recycler view, a content-loading progress bar, a
 * text view and a relative layout, and passes those four views to EmptyListBinding. Slot 1, a
 * coordinator layout, is kept in a private field. Slot 2, the included toolbar view, is wrapped in
 * its own AppBarBinding. After clearing the mapping tags, the constructor registers this binding
 * on the root and requests a first rebind, which only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class RecyclerPageBindingImpl extends EmptyListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // Index of each view id in the mapped bindings array.
    static {
        // Only slots 3 to 5 are found by id. Slots 0 to 2 are not listed, so mapBindings places
        // those views by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.no_file_text, 5);
    }
    /**
     * Starts with every bit set, so a binding is pending from construction. invalidateAll sets the
     * value to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final AppBarBinding includedToolbar;

    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private  RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        // Slot 2 may hold no view. In that case no AppBarBinding is created and includedToolbar
        // stays null.
        this.includedToolbar = bindings[2] != null ? AppBarBinding.bind((android.view.View) bindings[2]) : null;
        // Clears the tag on the base class's rootLayout view, in the same way as the coordinator
        // view above.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            mDirtyFlags = 0x1L;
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
