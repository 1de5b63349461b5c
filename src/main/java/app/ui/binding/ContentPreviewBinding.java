/*
 * Finds the 23 views of a layout and passes them to SkinPreviewBindingBase. The views include a
 * SkinGLSurfaceView, push buttons, navigation and like buttons, progress bars and a banner. The
 * public constructor maps the inflated tree into a slot array with ViewDataBinding.mapBindings,
 * and the private one casts each slot to its view type. It then clears the root's mapping tag,
 * registers this binding on the root and requests a first rebind. The layout has no variables, so
 * a rebind only resets the dirty flag that hasPendingBindings reports.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class ContentPreviewBinding extends SkinPreviewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // Index of each view id in the mapped bindings array.
    static {
        // Slots 1 to 22 are found by view id. Slot 0 is not listed here; it is reserved for the
        // root view, which mapBindings finds by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.lnrr, 2);
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.next_image, 5);
        sViewsWithIds.put(R.id.previous_image, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.previous_button, 8);
        sViewsWithIds.put(R.id.like_button, 9);
        sViewsWithIds.put(R.id.imageView15, 10);
        sViewsWithIds.put(R.id.downloaded_text, 11);
        sViewsWithIds.put(R.id.imageView16, 12);
        sViewsWithIds.put(R.id.liked_text, 13);
        sViewsWithIds.put(R.id.progress_bar_over_main_button, 14);
        sViewsWithIds.put(R.id.progress_bar_over_additional_button, 15);
        sViewsWithIds.put(R.id.complete_button_layout, 16);
        sViewsWithIds.put(R.id.main_button, 17);
        sViewsWithIds.put(R.id.or_textView, 18);
        sViewsWithIds.put(R.id.additional_button, 19);
        sViewsWithIds.put(R.id.import_button, 20);
        sViewsWithIds.put(R.id.delete_button, 21);
        sViewsWithIds.put(R.id.banner_view, 22);
    }
    /**
     * Starts with every bit set, so a binding counts as pending from the moment the object exists.
     * invalidateAll narrows the value to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContentPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 23 covers slots 0 to 22, so it must stay one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private  ContentPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical field order, not slot order, so each slot
        // is picked by name. For example, nextButton takes slot 7 (next_button), nextImage takes
        // slot 5 (next_image), and rootLayout takes slot 0.
        super(bindingComponent, root, 0
            , (com.draleza.project.view.DefaultPushButton) bindings[19]
            , (com.appodeal.ads.BannerView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (com.draleza.project.view.DefaultPushButton) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.draleza.project.view.DefaultPushButton) bindings[20]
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
        // Clears the plain tag that mapBindings used to place the slot-0 view, before setRootTag
        // records this binding on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables or expressions to apply, so executing the bindings consists
            // only of marking nothing as pending.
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
        // The local field count passed to the base is 0, so no observable is ever registered and
        // there is no change to report.
        return false;
    }
}
