/*
 * Looks up the views of the ten-card grid in one pass through mapBindings, using a static table
 * from view id to array slot, and passes them in CardGridBinding's constructor order, keeping the
 * NestedScrollView root for itself. The layout has no variables, so the binding work reduces to a
 * dirty flag: the constructor's invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardGridBindingImpl extends CardGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow a fixed pattern for card n from 1 to 10: the title id textView(n+8) sits at
    // 3n-1, cardView n at 3n and its image at 3n+1, where the first image's id is plain imageView.
    // For card 4 that gives textView12 at 11, cardView4 at 12 and imageView4 at 13. Slot 1 is
    // root_layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.root_layout, 1);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView9, 2);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView1, 3);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView, 4);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView10, 5);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView2, 6);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView2, 7);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView11, 8);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView3, 9);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView3, 10);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView12, 11);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView4, 12);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView4, 13);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView13, 14);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView5, 15);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView5, 16);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView14, 17);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView6, 18);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView6, 19);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView15, 20);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView7, 21);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView7, 22);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView16, 23);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView8, 24);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView8, 25);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView17, 26);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView9, 27);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView9, 28);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.textView18, 29);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.cardView10, 30);
    sViewsWithIds.put(com.draleza.addonsforminecraftpe.R.id.imageView10, 31);
  }
  // views
  @NonNull
  private final NestedScrollView root;

  public CardGridBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 32 slots hold the root at 0 and the 31 table entries at 1 to 31; an id added to the
    // table with a slot above 31 needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private CardGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is read in CardGridBinding's parameter order, so the tenth card at slot 30 comes
    // right after the first at slot 3, and the first title at slot 2 comes last. A slot holding a
    // view of another type fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is the root view given to the constructor, stored here under its own type.
    this.root = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag now that the root has its slot, then records this binding on the root
    // so it can be found from that view.
    this.root.setTag(null);
    setRootTag(root);
    // Replaces the dirty flag's all-ones start value with 1 and asks for a rebind.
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
        // Any nonzero flag counts, so this stays true from construction until executeBindings has
        // run.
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
