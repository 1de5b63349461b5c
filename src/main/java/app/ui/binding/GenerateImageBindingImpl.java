/*
 * Concrete binding for the image-generation layout. Its public constructor asks mapBindings to
 * fill seventeen slots from the view tree, hands sixteen of them to the base constructor and keeps
 * slot 0 as its own private rootLayout, then schedules the first rebind. With no variables or
 * observed fields, executeBindings only clears dirtyFlags, so the rebind cycle makes no view
 * updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class GenerateImageBindingImpl extends GenerateImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 16 in the array built by mapBindings, with slot 0
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_preview, 1);
        sViewsWithIds.put(R.id.start_buttons_layout, 2);
        sViewsWithIds.put(R.id.get_image, 3);
        sViewsWithIds.put(R.id.get_photo, 4);
        sViewsWithIds.put(R.id.update_worlds, 5);
        sViewsWithIds.put(R.id.last_generated_buttons_layout, 6);
        sViewsWithIds.put(R.id.select_image, 7);
        sViewsWithIds.put(R.id.delete_image, 8);
        sViewsWithIds.put(R.id.recovery_world, 9);
        sViewsWithIds.put(R.id.generate_buttons_layout, 10);
        sViewsWithIds.put(R.id.resize_image, 11);
        sViewsWithIds.put(R.id.resize_building, 12);
        sViewsWithIds.put(R.id.generate, 13);
        sViewsWithIds.put(R.id.banner_view, 14);
        sViewsWithIds.put(R.id.last_generated_image_layout, 15);
        sViewsWithIds.put(R.id.last_image, 16);
    }
    // -1 until the first invalidateAll(), 0 once bindings have run
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public GenerateImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the sixteen ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GenerateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base parameter order: the view with id banner_view sits in
        // bindings[14] yet is the first argument, and delete_image from bindings[8] is the second.
        super(bindingComponent, root, 0
            , (com.appodeal.ads.BannerView) bindings[14]
            , (com.draleza.project.view.DefaultPushButton) bindings[8]
            , (com.draleza.project.view.DefaultPushButton) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.draleza.project.view.DefaultPushButton) bindings[3]
            , (com.draleza.project.view.DefaultPushButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.draleza.project.view.DefaultPushButton) bindings[9]
            , (com.draleza.project.view.DefaultPushButton) bindings[12]
            , (com.draleza.project.view.DefaultPushButton) bindings[11]
            , (com.draleza.project.view.DefaultPushButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.draleza.project.view.DefaultPushButton) bindings[5]
            );
        // The root is kept in a private field because the base class declares no rootLayout, and
        // its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observed fields
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock as its writers, so a value set by invalidateAll on
        // another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets one dirty bit under the lock; requestRebind then schedules executeBindings, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
