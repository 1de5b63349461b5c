package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data-binding base class for the pager screen. layoutTab is a nested TabLayoutBinding of an
 * included layout, so its views are reached through layoutTab.
 */
public abstract class MainPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayoutBinding layoutTab;

  /**
   * A ContentLoadingProgressBar applies its show delay and minimum display time only through
   * show() and hide().
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayoutBinding layoutTab, ContentLoadingProgressBar loadingBar,
      RelativeLayout containerLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.loadingBar = loadingBar;
    this.containerLayout = containerLayout;
    this.viewPager = viewPager;
  }
}
