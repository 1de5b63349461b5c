/*
 * Looks up the preview screen's views in one mapBindings pass driven by a static table of 23 ids,
 * casts each slot to the type MediaPreviewBinding declares, and passes them in that class's
 * constructor order. Unlike the card grids, it keeps no extra root field and uses the inherited
 * root from slot 0. No variables are bound, so the dirty flag only records whether a rebind was
 * requested since executeBindings last ran.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MediaPreviewBindingImpl extends MediaPreviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots are numbered in the order the ids are listed here, for example surface_view at 3 and
    // banner_view at 22. The progressBar field is read from the id progress at slot 4, and orText
    // from or_textView at 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.layout, 1);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.lnrr, 2);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.surface_view, 3);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.progress, 4);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.next_image, 5);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.previous_image, 6);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.next_button, 7);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.previous_button, 8);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.like_button, 9);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView15, 10);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.downloaded_text, 11);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView16, 12);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.liked_text, 13);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.progress_bar_over_main_button, 14);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.progress_bar_over_additional_button, 15);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.complete_button_layout, 16);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.main_button, 17);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.or_textView, 18);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.additional_button, 19);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.import_button, 20);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.delete_button, 21);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.banner_view, 22);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.info_layout, 23);
  }

  public MediaPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots = 23 table entries (1 to 23) plus the root at slot 0. Adding an id needs both a new
    // entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private MediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the alphabetical order of MediaPreviewBinding's parameters rather than in
    // slot order, so additionalButton comes from slot 19 and surfaceView from slot 3. The
    // over-button progress bars sit at 15 for the additional button and at 14 for the main button.
    // A slot whose view has another type throws a ClassCastException here.
    super(bindingComponent, root, 0
        , (com.draleza.project.view.DefaultPushButton) bindings[19]
        , (com.appodeal.ads.BannerView) bindings[22]
        , (android.widget.LinearLayout) bindings[16]
        , (com.draleza.project.view.DefaultPushButton) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.draleza.project.view.DefaultPushButton) bindings[20]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.draleza.project.view.DefaultPushButton) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.draleza.project.core.skinsRender.SkinGLSurfaceView) bindings[3]
        );
    // this.root is the inherited field holding slot 0, which mapBindings fills with the root view
    // passed in; its tag is cleared once the root has been placed.
    this.root.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // At this point the flag still holds its all-ones start value, because field initialisers run
    // after the super call; invalidateAll sets it to 1 and schedules a rebind.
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
    // Nothing is bound, so a pass only marks the binding clean, after which hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
