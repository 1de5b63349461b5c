/*
 * Builds a FragmentSearchBinding from an inflated list view with an empty state. mapBindings fills
 * four slots: the root relative layout in slot 0, then the recycler view, progress bar and empty
 * text in slots 1 to 3. No data is bound, so the dirty flag only marks a pending rebind between
 * invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draleza.addonsforminecraftpe.R;

public class ListWithEmptyBindingImpl extends FragmentSearchBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.no_file_text, 3);
    }



    /**
     * Starts nonzero so that a pending rebind is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;


    public ListWithEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListWithEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order text, progress bar, recycler view, root: slot 3
        // (no_file_text) goes first and slot 0 goes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );

        // rootLayout is inherited from FragmentSearchBinding; its plain tag is cleared before
        // setRootTag attaches this binding to root.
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
