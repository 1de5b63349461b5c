/*
 * Binds the detail screen layout on top of FragmentItemBinding. A static table maps view IDs to
 * slots, mapBindings fills a 55-slot array from the root, and the private constructor casts each
 * slot into the superclass fields. Slots 2 and 3 host included loading layouts whose bindings land
 * in slots 6 and 7; those two child bindings are invalidated, checked and flushed together with
 * this one. The layout declares no variables, so a binding pass only clears the dirty flags and
 * runs the children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;
import com.smarteist.autoimageslider.SliderView;

public class DetailBinding extends FragmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 55 must cover the highest slot used below, 54 for description_sub_text_view, plus
        // one; a larger slot added without raising this would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // loading progress layouts included into the layouts at indexes 2 and 3
        sIncludes.setIncludes(2, new String[]{"layout_loading_progress"},
                new int[]{6},
                new int[]{R.layout.layout_loading_progress});
        sIncludes.setIncludes(3, new String[]{"layout_loading_progress"},
                new int[]{7},
                new int[]{R.layout.layout_loading_progress});
        // Each entry maps a view ID to its slot in the bindings array. Slots 0 to 3, 6 and 7 are
        // not listed, yet the constructor still reads them: 0 is the root layout, and 6 and 7 are
        // the included bindings.
        sViewsWithIds = new SparseIntArray();
        // The views in slots 4 and 5 are not cast to a view type; the constructor wraps them in
        // OffersListBinding and RelatedListBinding, passing null when a slot is empty.
        sViewsWithIds.put(R.id.offers_view_layout, 4);
        sViewsWithIds.put(R.id.related_view_layout, 5);
        sViewsWithIds.put(R.id.image_layout, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.imageSlider, 10);
        sViewsWithIds.put(R.id.like_button, 11);
        sViewsWithIds.put(R.id.imageView15, 12);
        sViewsWithIds.put(R.id.downloaded_text, 13);
        sViewsWithIds.put(R.id.imageView17, 14);
        sViewsWithIds.put(R.id.liked_text, 15);
        sViewsWithIds.put(R.id.weight_image, 16);
        sViewsWithIds.put(R.id.weight_text, 17);
        sViewsWithIds.put(R.id.version_image, 18);
        sViewsWithIds.put(R.id.version_text, 19);
        sViewsWithIds.put(R.id.building_size_layout, 20);
        sViewsWithIds.put(R.id.imageView14, 21);
        sViewsWithIds.put(R.id.y_size_text, 22);
        sViewsWithIds.put(R.id.x_size_text, 23);
        sViewsWithIds.put(R.id.z_size_text, 24);
        sViewsWithIds.put(R.id.building_size_text, 25);
        sViewsWithIds.put(R.id.main_button_layout, 26);
        sViewsWithIds.put(R.id.main_button, 27);
        sViewsWithIds.put(R.id.progress_bar_over_main_button, 28);
        sViewsWithIds.put(R.id.or_textView, 29);
        sViewsWithIds.put(R.id.additional_button_layout, 30);
        sViewsWithIds.put(R.id.additional_button, 31);
        sViewsWithIds.put(R.id.progress_bar_over_additional_button, 32);
        sViewsWithIds.put(R.id.complete_button_layout, 33);
        sViewsWithIds.put(R.id.import_button, 34);
        sViewsWithIds.put(R.id.delete_button, 35);
        sViewsWithIds.put(R.id.bundle_button_layout, 36);
        sViewsWithIds.put(R.id.imageView21, 37);
        sViewsWithIds.put(R.id.linearLayout4, 38);
        sViewsWithIds.put(R.id.imageView20, 39);
        sViewsWithIds.put(R.id.bundle_map_download_button_layout, 40);
        sViewsWithIds.put(R.id.bundle_map_download_button, 41);
        sViewsWithIds.put(R.id.map_dark_foreground, 42);
        sViewsWithIds.put(R.id.bundle_map_import_button, 43);
        sViewsWithIds.put(R.id.bundle_map_delete_button, 44);
        sViewsWithIds.put(R.id.imageView19, 45);
        sViewsWithIds.put(R.id.bundle_skin_download_button_layout, 46);
        sViewsWithIds.put(R.id.bundle_skin_download_button, 47);
        sViewsWithIds.put(R.id.skin_dark_foreground, 48);
        sViewsWithIds.put(R.id.bundle_skin_import_button, 49);
        sViewsWithIds.put(R.id.bundle_skin_delete_button, 50);
        sViewsWithIds.put(R.id.recovery_button, 51);
        sViewsWithIds.put(R.id.layout_native_ad, 52);
        sViewsWithIds.put(R.id.description_title_text_view, 53);
        sViewsWithIds.put(R.id.description_sub_text_view, 54);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero. The constructor's invalidateAll replaces it, and only executeBindings sets
     * it back to zero.
     */
    private long dirtyFlags = -1;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the localFieldCount passed up to ViewDataBinding. The remaining arguments must
        // follow the order of the FragmentItemBinding constructor, and the slot number in each
        // cast is what ties a field to a view.
        super(
                bindingComponent,
                root,
                2,
                (DefaultPushButton) bindings[31],
                (ConstraintLayout) bindings[30],
                (LinearLayout) bindings[20],
                (TextView) bindings[25],
                (ConstraintLayout) bindings[36],
                (DefaultPushButton) bindings[44],
                (DefaultPushButton) bindings[41],
                (ConstraintLayout) bindings[40],
                (DefaultPushButton) bindings[43],
                (DefaultPushButton) bindings[50],
                (DefaultPushButton) bindings[47],
                (ConstraintLayout) bindings[46],
                (DefaultPushButton) bindings[49],
                (LinearLayout) bindings[33],
                (DefaultPushButton) bindings[35],
                (TextView) bindings[54],
                (TextView) bindings[53],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[8],
                (SliderView) bindings[10],
                (AppCompatImageView) bindings[9],
                (ImageView) bindings[21],
                (ImageView) bindings[12],
                (ImageView) bindings[14],
                (ImageView) bindings[45],
                (ImageView) bindings[39],
                (ImageView) bindings[37],
                (DefaultPushButton) bindings[34],
                (LinearLayout) bindings[52],
                (FloatingActionButton) bindings[11],
                (TextView) bindings[15],
                (LinearLayout) bindings[38],
                (DownloadingProgressBinding) bindings[7],
                (LinearLayout) bindings[3],
                (DownloadingProgressBinding) bindings[6],
                (LinearLayout) bindings[2],
                (DefaultPushButton) bindings[27],
                (LinearLayoutCompat) bindings[26],
                (LinearLayout) bindings[1],
                (ImageView) bindings[42],
                bindings[4] != null ? OffersListBinding.bind((View) bindings[4]) : null,
                (TextView) bindings[29],
                (ProgressBar) bindings[32],
                (ProgressBar) bindings[28],
                (DefaultPushButton) bindings[51],
                bindings[5] != null ? RelatedListBinding.bind((View) bindings[5]) : null,
                (ImageView) bindings[48],
                (ImageView) bindings[18],
                (TextView) bindings[19],
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[24]);
        // Registers the included bindings as children of this one so their lifecycle follows it.
        // invalidateAll, hasPendingBindings and executeBindings reach the children through these
        // same fields, so the fields must be set before the final invalidateAll runs.
        setContainedBinding(this.progressBinding);
        // Clears the tags these views carried for mapBindings to find them, as is also done for
        // the root layout below.
        this.extraLayout.setTag(null);
        setContainedBinding(this.downloadingBinding);
        this.progressLayout.setTag(null);
        this.emptyLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true. The children are invalidated
            // too, so one call refreshes the whole tree.
            dirtyFlags = 0x4L;
        }
        downloadingBinding.invalidateAll();
        progressBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock; the children are asked only after
            // the lock is released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (downloadingBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the child passes means an invalidateAll arriving during them marks
            // the binding dirty again rather than being lost.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, within this same pass.
        executeBindingsOn(downloadingBinding);
        executeBindingsOn(progressBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
