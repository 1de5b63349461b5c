/*
 * Connects the category pager layout to MainPagerBinding: the constructor maps the view tree once
 * into a four-slot array, fills the base class from it and clears the root's binding tag. No
 * values are bound to any view, so the rebind cycle tracks only one dirty bit, which
 * executeBindings clears without touching a view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

import app.ui.binding.MainPagerBinding;

/**
 * Binds the category pager: the tabs, the pages and a loading bar. The root is containerLayout.
 */
public class FragmentCategoryBinding extends MainPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to the slot of the array that mapBindings fills; slot 0 is kept for the
    // root, which is why the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_tab, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }

  public FragmentCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The tab slot holds the included tab layout's root view, wrapped here with
    // TabLayoutBinding.bind; an empty slot gives the base null instead of an exception.
    super(bindingComponent, root, 0
        , bindings[1] != null ? app.ui.binding.TabLayoutBinding.bind((View) bindings[1]) : null
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.containerLayout.setTag(null);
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
