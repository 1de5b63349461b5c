/*
 * Turns an inflated skin stealer instruction layout into a SixCardBinding whose cards, images and
 * titles are typed fields. The public constructor has mapBindings collect the views into a 20-slot
 * array using sViewsWithIds, and the private one casts each slot into the argument position the
 * base class expects. No data is bound: invalidateAll sets one dirty bit and executeBindings only
 * clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

import app.ui.binding.SkinStealerInstructionBinding;

/**
 * Binds the six-card skin stealer instruction grid. Card n has its title in slot 3n-1, the card in 3n and the image in 3n+1.
 */
public class FragmentInstructionsSkinStealerBinding extends SkinStealerInstructionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is the inner layout, then three slots per card; for card 4, textView12 sits in slot
    // 11, cardView4 in 12 and imageView4 in 13.
    sViewsWithIds = new SparseIntArray();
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
    sViewsWithIds.put(R.id.textView14, 17);
    sViewsWithIds.put(R.id.cardView6, 18);
    sViewsWithIds.put(R.id.imageView6, 19);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView root;

  public FragmentInstructionsSkinStealerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is one slot for the root plus the 19 mapped ids; the largest index used, 19, must stay
    // below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentInstructionsSkinStealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        );
    // Slot 0 is the outer NestedScrollView; its binding tag is cleared and setRootTag links this
    // binding to the root before invalidateAll schedules the first pass.
    this.root = (androidx.core.widget.NestedScrollView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0 replaces the all-ones value from the field initializer, which has already run by the
    // time the constructor calls this.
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
    // Uses the same lock as invalidateAll and hasPendingBindings, so hasPendingBindings reports
    // false from here until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
