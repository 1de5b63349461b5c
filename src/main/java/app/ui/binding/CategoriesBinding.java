/*
 * Binds the categories screen layout, whose root is a ConstraintLayout, to the sixteen view fields
 * of TabbedCategoriesBinding. The public constructor asks mapBindings for a 17-slot array: slot 0
 * holds the root and the ID table below fills slots 1 to 16. The private constructor then casts
 * each slot to the type the base class expects. The layout has no variables or observables, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

public class CategoriesBinding extends TabbedCategoriesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the bindings array. The slot numbers must match the indices
   * read in the private constructor; for example, unlocked_count goes to slot 4 and ends up as
   * unlockedCount.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_categories, 1);
    sViewsWithIds.put(R.id.unlocked_layout, 2);
    sViewsWithIds.put(R.id.unlocked, 3);
    sViewsWithIds.put(R.id.unlocked_count, 4);
    sViewsWithIds.put(R.id.unlocked_circle, 5);
    sViewsWithIds.put(R.id.liked_layout, 6);
    sViewsWithIds.put(R.id.liked, 7);
    sViewsWithIds.put(R.id.liked_count, 8);
    sViewsWithIds.put(R.id.liked_circle, 9);
    sViewsWithIds.put(R.id.imported_layout, 10);
    sViewsWithIds.put(R.id.imported, 11);
    sViewsWithIds.put(R.id.imported_count, 12);
    sViewsWithIds.put(R.id.imported_circle, 13);
    sViewsWithIds.put(R.id.tab_layout, 14);
    sViewsWithIds.put(R.id.view_pager, 15);
    sViewsWithIds.put(R.id.no_file_text, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CategoriesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 17 is one root slot plus the 16 mapped IDs, so it must stay above the
    // highest slot number in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so slot 11 (ID imported)
    // comes first as importedTitle. The 0 is the local field count, since nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.tabs.TabLayout) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[15]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root. setRootTag then stores this binding
    // on root so it can be looked up from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll lowers it to 1, executeBindings
   * lowers it to 0, and hasPendingBindings reports any nonzero value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
