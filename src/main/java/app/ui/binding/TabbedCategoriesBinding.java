/*
 * Abstract data-binding base that exposes the categories screen's views as public final fields.
 * There are three sections (imported, liked, unlocked), each with a layout, a title text, a count
 * text and a circle image. There is also an outer layout, a tab layout, a ViewPager2 and a no-file
 * text. Subclasses find the views and pass them, with their local field count, to the constructor,
 * which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabbedCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView importedTitle;
  @NonNull
  public final ImageView importedCircle;
  @NonNull
  public final TextView importedCount;
  @NonNull
  public final LinearLayout importedLayout;
  @NonNull
  public final LinearLayout layoutCategories;
  @NonNull
  public final TextView likedTitle;
  @NonNull
  public final ImageView likedCircle;
  @NonNull
  public final TextView likedCount;
  @NonNull
  public final LinearLayout likedLayout;
  @NonNull
  public final TextView noFileText;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final TextView unlockedTitle;
  @NonNull
  public final ImageView unlockedCircle;
  @NonNull
  public final TextView unlockedCount;
  @NonNull
  public final LinearLayout unlockedLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Callers must pass views in exactly this order. Because several parameters share a type, a
   * swapped argument compiles but binds the wrong view; for example, importedCount and likedCount
   * are both TextView.
   */
  protected TabbedCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView importedTitle
      , ImageView importedCircle
      , TextView importedCount
      , LinearLayout importedLayout
      , LinearLayout layoutCategories
      , TextView likedTitle
      , ImageView likedCircle
      , TextView likedCount
      , LinearLayout likedLayout
      , TextView noFileText
      , com.google.android.material.tabs.TabLayout tabLayout
      , TextView unlockedTitle
      , ImageView unlockedCircle
      , TextView unlockedCount
      , LinearLayout unlockedLayout
      , ViewPager2 viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importedTitle = importedTitle;
    this.importedCircle = importedCircle;
    this.importedCount = importedCount;
    this.importedLayout = importedLayout;
    this.layoutCategories = layoutCategories;
    this.likedTitle = likedTitle;
    this.likedCircle = likedCircle;
    this.likedCount = likedCount;
    this.likedLayout = likedLayout;
    this.noFileText = noFileText;
    this.tabLayout = tabLayout;
    this.unlockedTitle = unlockedTitle;
    this.unlockedCircle = unlockedCircle;
    this.unlockedCount = unlockedCount;
    this.unlockedLayout = unlockedLayout;
    this.viewPager = viewPager;
  }
}
