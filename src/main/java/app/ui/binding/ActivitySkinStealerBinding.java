/*
 * Holds typed references to seven views: a BannerView, a DefaultPushButton, a ConstraintLayout,
 * two RelativeLayouts, a ProgressBar and a SkinGLSurfaceView. A subclass looks them up and passes
 * them to the constructor, which stores each in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appodeal.ads.BannerView;
import com.draleza.project.core.skinsRender.SkinGLSurfaceView;
import com.draleza.project.view.DefaultPushButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySkinStealerBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final DefaultPushButton downloadButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout lnrrLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * root and lnrrLayout share the type RelativeLayout, so a subclass that passes the two in
   * swapped order still compiles.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SkinGLSurfaceView surfaceView;

  /**
   * The first three arguments go unchanged to ViewDataBinding before any view is stored.
   */
  protected ActivitySkinStealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, DefaultPushButton downloadButton, ConstraintLayout layout,
      RelativeLayout lnrrLayout, ProgressBar progress, RelativeLayout root,
      SkinGLSurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.downloadButton = downloadButton;
    this.layout = layout;
    this.lnrrLayout = lnrrLayout;
    this.progress = progress;
    this.root = root;
    this.surfaceView = surfaceView;
  }
}
