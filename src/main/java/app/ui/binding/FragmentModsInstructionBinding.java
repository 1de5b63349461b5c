/*
 * Wraps an instruction screen whose root is a NestedScrollView. Its five cards, five images and
 * five texts, plus a ConstraintLayout with the ID root_layout, are handed to BaseCardsBinding.
 * mapBindings fills a 17-slot array from the ID table, and the private constructor casts each slot
 * to the type the base class expects. Only the dirty flag changes after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

/**
 * Data-binding class for fragment_mods_instruction. It declares no variables, so binding only clears
 * the dirty state.
 */
public class FragmentModsInstructionBinding extends BaseCardsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 1 goes to root_layout even though the real root is the scroll view in slot 0. After
   * textView9 in slot 2, each card is followed by the image and text numbered after it; for
   * example, cardView2 is 6, imageView2 is 7 and textView11 is 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.textView9, 2);
    sViewsWithIds.put(R.id.cardView1, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.textView10, 5);
    sViewsWithIds.put(R.id.cardView2, 6);
    sViewsWithIds.put(R.id.imageView2, 7);
    sViewsWithIds.put(R.id.textView11, 8);
    sViewsWithIds.put(R.id.cardView3, 9);
    sViewsWithIds.put(R.id.imageView3, 10);
    sViewsWithIds.put(R.id.textView12, 11);
    sViewsWithIds.put(R.id.cardView4, 12);
    sViewsWithIds.put(R.id.imageView4, 13);
    sViewsWithIds.put(R.id.textView13, 14);
    sViewsWithIds.put(R.id.cardView5, 15);
    sViewsWithIds.put(R.id.imageView5, 16);
  }
  /**
   * All bits stay set until the constructor's invalidateAll reduces the value to 1;
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final androidx.core.widget.NestedScrollView scrollView;

  public FragmentModsInstructionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentModsInstructionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes all cards, then all images, then the ConstraintLayout, then
    // textView10 to textView13, and finally textView9 from slot 2. The argument order therefore
    // differs from the slot order.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the scroll view's binding tag once mapBindings has found it as slot 0.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately, so
    // hasPendingBindings stays true until that pass runs.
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
