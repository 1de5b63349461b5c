/*
 * Abstract data-binding base that exposes a banner view and a RecyclerView as public final fields.
 * Subclasses pass their local field count and the two views to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;

public abstract class RecyclerBannerBaseBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;
  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BannerView bannerView
      , RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
  }
}
