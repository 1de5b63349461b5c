/*
 * Holds typed references to twenty-four views: a SkinGLSurfaceView, four DefaultPushButtons, a
 * FloatingActionButton, three ProgressBars, a BannerView, and a number of text, image, button and
 * layout views. A subclass finds them and passes them to the one constructor, which stores each in
 * a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appodeal.ads.BannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draleza.project.core.skinsRender.SkinGLSurfaceView;
import com.draleza.project.view.DefaultPushButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaPreviewBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order of name, the same order in which the constructor takes them.
   */
  @NonNull
  public final DefaultPushButton additionalButton;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout completeButtonLayout;

  @NonNull
  public final DefaultPushButton deleteButton;

  @NonNull
  public final TextView downloadedText;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final DefaultPushButton importButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FloatingActionButton likeButton;

  @NonNull
  public final TextView likedText;

  @NonNull
  public final RelativeLayout lnrrLayout;

  @NonNull
  public final DefaultPushButton mainButton;

  /**
   * nextButton and nextImage are ImageViews while their previous counterparts are ImageButtons, so
   * a subclass has to cast each one to its own type.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView orText;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton previousImage;

  /**
   * The three progress bars share one type, so swapping the two over-button bars in a constructor
   * call compiles and puts each bar under the other's name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarOverAdditionalButton;

  @NonNull
  public final ProgressBar progressBarOverMainButton;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SkinGLSurfaceView surfaceView;

  protected MediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPushButton additionalButton, BannerView bannerView, LinearLayout completeButtonLayout,
      DefaultPushButton deleteButton, TextView downloadedText, ImageView imageView15,
      ImageView imageView16, DefaultPushButton importButton, LinearLayout infoLayout, ConstraintLayout layout,
      FloatingActionButton likeButton, TextView likedText, RelativeLayout lnrrLayout,
      DefaultPushButton mainButton, ImageView nextButton, ImageView nextImage, TextView orText,
      ImageButton previousButton, ImageButton previousImage, ProgressBar progressBar,
      ProgressBar progressBarOverAdditionalButton, ProgressBar progressBarOverMainButton,
      RelativeLayout root, SkinGLSurfaceView surfaceView) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.bannerView = bannerView;
    this.completeButtonLayout = completeButtonLayout;
    this.deleteButton = deleteButton;
    this.downloadedText = downloadedText;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.importButton = importButton;
    this.infoLayout = infoLayout;
    this.layout = layout;
    this.likeButton = likeButton;
    this.likedText = likedText;
    this.lnrrLayout = lnrrLayout;
    this.mainButton = mainButton;
    this.nextButton = nextButton;
    this.nextImage = nextImage;
    this.orText = orText;
    this.previousButton = previousButton;
    this.previousImage = previousImage;
    this.progressBar = progressBar;
    this.progressBarOverAdditionalButton = progressBarOverAdditionalButton;
    this.progressBarOverMainButton = progressBarOverMainButton;
    this.root = root;
    this.surfaceView = surfaceView;
  }
}
