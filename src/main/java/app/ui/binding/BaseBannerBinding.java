/*
 * Abstract holder for a layout that pairs an ad BannerView with a tab row, a loading progress bar,
 * a RelativeLayout container and a ViewPager2 pager. A subclass supplies the views it mapped from
 * the layout. This class passes component, root and localFieldCount straight to ViewDataBinding,
 * then stores the views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.appodeal.ads.BannerView;

public abstract class BaseBannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final TabLayoutBinding layoutTab;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ViewPager2 pager;

    /**
     * layoutTab is a nested binding, not a view; all five arguments are stored without null checks,
     * so subclasses must supply each one.
     */
    protected BaseBannerBinding(Object component, View root, int localFieldCount, BannerView bannerView, TabLayoutBinding layoutTab, ContentLoadingProgressBar progressBar, RelativeLayout container, ViewPager2 pager) {
        super(component, root, localFieldCount);

        this.bannerView = bannerView;
        this.layoutTab = layoutTab;
        this.progressBar = progressBar;
        this.container = container;
        this.pager = pager;
    }
}
