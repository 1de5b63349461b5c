/*
 * Binds a list screen with a RelativeLayout root to BaseListBinding. mapBindings fills a 4-slot
 * array: the root goes in slot 0, and the recycler, no_file_text view and progress bar go in slots
 * 1 to 3 from the ID table. The layout has no variables, so the dirty flag is the only state that
 * changes after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class RecyclerFragmentBinding extends BaseListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
    // Uses the same R class as the import, written out in full; slot 2 is read as the TextView
    // argument.
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.no_file_text, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll sets it to 1 and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public RecyclerFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (text, progress bar, recycler), so the slots
    // are read as 2, 3, 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has used it to place the root in slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
