/*
 * Finds the views of this screen through a static id table, casts each one to its declared type
 * and hands them to ActivitySkinStealerBinding, then keeps the app bar and an optional included
 * toolbar binding for itself. No variables or observable fields are bound, so the dirty flag only
 * tracks whether a rebind has been requested since the last executeBindings pass: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.draleza.addonsforminecraftpe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySkinStealerBindingImpl extends ActivitySkinStealerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to the slot it takes in the array mapBindings returns, for example
    // R.id.surface_view to slot 5; slots 0 to 2 do not come from this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 3);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.lnrr, 4);
    sViewsWithIds.put(R.id.surface_view, 5);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.progress, 6);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.download_button, 7);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.banner_view, 8);
  }
  // views
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @Nullable
  private final app.ui.binding.ToolbarBinding toolbarBinding;

  public ActivitySkinStealerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 covers slots 0 to 8, and 8 is the highest slot any read in the private
    // constructor uses.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySkinStealerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.appodeal.ads.BannerView) bindings[8]
        , (com.draleza.project.view.DefaultPushButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.draleza.project.core.skinsRender.SkinGLSurfaceView) bindings[5]
        );
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.appBarLayout.setTag(null);
    Object childBinding = bindings[2];
    // Slot 2 may be empty, in which case no toolbar binding is made and the field stays null.
    this.toolbarBinding = childBinding != null ? app.ui.binding.ToolbarBinding.bind((View) childBinding) : null;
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
    // There are no variables to store, so nothing is kept and any id is reported as handled.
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
