/*
 * Binds a tabbed main screen that carries a banner. mapBindings fills an 8-slot array: slots 0 to
 * 3 hold the RelativeLayout, AppBarLayout, ConstraintLayout and toolbar view read by the
 * constructor, and slots 4 to 7 come from the ID table. The tab and toolbar slots are wrapped in
 * their own binding classes. The other views are passed to BaseBannerBinding or kept as private
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class MainTabsBinding extends BaseBannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_tab, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.banner_view, 7);
  }
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @Nullable
  private final app.ui.binding.ToolbarBinding includedBinding;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public MainTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.appodeal.ads.BannerView) bindings[7]
        , bindings[4] != null ? app.ui.binding.TabLayoutBinding.bind((View) bindings[4]) : null
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.appBarLayout.setTag(null);
    // Because sIncludes is null, the toolbar view in slot 3 is bound here directly.
    // includedBinding stays null when that slot is empty.
    this.includedBinding = bindings[3] != null ? app.ui.binding.ToolbarBinding.bind((View) bindings[3]) : null;
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.contentLayout.setTag(null);
    // container is inherited from BaseBannerBinding; its tag is cleared like the other tagged
    // views.
    this.container.setTag(null);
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
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
