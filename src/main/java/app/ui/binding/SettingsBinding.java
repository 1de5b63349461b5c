/*
 * Resolves the nine linear layouts of a scrollable list and passes them to LinearListBindingBase.
 * The outer NestedScrollView is kept in a private field. The public constructor builds a ten-slot
 * array with mapBindings, and the private one casts each slot, clears the scroll view's mapping
 * tag, registers this binding on the root and requests a first rebind. The layout has no
 * variables, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class SettingsBinding extends LinearListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // Index of each view id in the mapped bindings array.
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered from 1 in their order in the layout. Slot 0 is left for the scroll view
        // root, which is found by its binding tag.
        sViewsWithIds.put(R.id.layout_instructions, 1);
        sViewsWithIds.put(R.id.layout_rate_us, 2);
        sViewsWithIds.put(R.id.layout_share_app, 3);
        sViewsWithIds.put(R.id.layout_app_theme, 4);
        sViewsWithIds.put(R.id.layout_privacy_policy, 5);
        sViewsWithIds.put(R.id.layout_user_agreement, 6);
        sViewsWithIds.put(R.id.layout_license, 7);
        sViewsWithIds.put(R.id.layout_support, 8);
        sViewsWithIds.put(R.id.layout_restore, 9);
    }
    /**
     * Starts with every bit set, so a binding is pending from construction. invalidateAll narrows
     * the value to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final androidx.core.widget.NestedScrollView scrollView;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private  SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the layouts in alphabetical field order, so the slots are permuted:
        // layoutAppTheme gets slot 4, layoutInstructions 1, layoutLicense 7, layoutPrivacyPolicy
        // 5, layoutRateUs 2, layoutRestore 9, layoutShareApp 3, layoutSupport 8 and
        // layoutUserAgreement 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings read to place the scroll view at slot 0.
        this.scrollView.setTag(null);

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
        return false;
    }
}
