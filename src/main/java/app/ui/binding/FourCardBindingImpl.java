/*
 * Looks up the views of a four-card layout through mapBindings and a static id table, and passes
 * them to CompactCardGridBindingBase, keeping the NestedScrollView root itself. As in the larger
 * card grid, no variables are bound: invalidateAll marks a rebind as pending and executeBindings
 * clears the mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.draleza.addonsforminecraftpe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FourCardBindingImpl extends CompactCardGridBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Uses the same slot pattern for card n from 1 to 4: title at 3n-1, card at 3n and image at
    // 3n+1. For card 2 that gives textView10 at 5, cardView2 at 6 and imageView2 at 7.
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
  }
  // views
  @NonNull
  private final NestedScrollView root;

  public FourCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 14 slots cover the root at 0 and the table slots 1 to 13.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FourCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cards and images go in slot order, then root_layout from slot 1, then the titles at slots 5,
    // 8 and 11, with slot 2 last; this order has to match the base constructor's parameters.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    this.root = (androidx.core.widget.NestedScrollView) bindings[0];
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
    // This layout has no variables, so every id is reported as handled and nothing is kept.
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
