/*
 * Wraps the inflated store layout and hands its banner and list to RecyclerBannerBaseBinding.
 * mapBindings fills a 3-slot array (root, list, banner), and binding sets no values, so only the
 * dirty flag changes.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

import app.ui.binding.RecyclerBannerBaseBinding;

/**
 * Binds the store list with a banner below it.
 */
public class FragmentStoreBinding extends RecyclerBannerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.banner_view, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout root;

  public FragmentStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the Appodeal BannerView, goes before slot 1, the RecyclerView, to match the order of
    // the base constructor.
    super(bindingComponent, root, 0
        , (com.appodeal.ads.BannerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.root = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is cleared once mapBindings has matched it, and setRootTag then
    // records this binding on the root view.
    this.root.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false for every field, since no observable fields were registered (the field count
   * given to super is 0).
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
