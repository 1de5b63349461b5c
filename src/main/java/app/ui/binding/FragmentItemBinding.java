package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draleza.project.view.DefaultPushButton;
import com.smarteist.autoimageslider.SliderView;

/**
 * Data-binding base class with 54 view fields. Four of them are nested bindings of included
 * layouts and not views: downloadingBinding, progressBinding, emptyStateBinding and
 * navigationBinding.
 */
public abstract class FragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPushButton primaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final DefaultPushButton cancelButton;

  @NonNull
  public final DefaultPushButton confirmButton;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final DefaultPushButton editButton;

  @NonNull
  public final DefaultPushButton deleteButton;

  @NonNull
  public final DefaultPushButton shareButton;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final DefaultPushButton saveButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final DefaultPushButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final SliderView imageSlider;

  /**
   * Declared as AppCompatImageView, unlike the other images. Whatever fills this parameter must be
   * of that type, not just an ImageView.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final DefaultPushButton moreButton;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Has the same type as progressBinding. The two are told apart only by their position in the
   * constructor, and each exposes its own rootLayout and progress views.
   */
  @NonNull
  public final DownloadingProgressBinding downloadingBinding;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final DownloadingProgressBinding progressBinding;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final DefaultPushButton retryButton;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A nested binding for an included layout. Its views are reached through this field and not
   * directly.
   */
  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @NonNull
  public final TextView emptyText;

  /**
   * loadingBar and uploadBar are both ProgressBars that sit next to each other in the constructor.
   * Swapping them would compile without error.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar uploadBar;

  @NonNull
  public final DefaultPushButton refreshButton;

  /**
   * A nested binding for an included layout. Its views are reached through this field.
   */
  @NonNull
  public final NavigationBinding navigationBinding;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  /**
   * The parameters are long runs of the same types: DefaultPushButton, TextView, ImageView and
   * LinearLayout. The compiler cannot catch a reordering, so any change here must be mirrored in
   * the same position in the subclass's call.
   */
  protected FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPushButton primaryButton, ConstraintLayout rootLayout, LinearLayout footerLayout,
      TextView statusText, ConstraintLayout headerLayout, DefaultPushButton cancelButton,
      DefaultPushButton confirmButton, ConstraintLayout bodyLayout, DefaultPushButton editButton,
      DefaultPushButton deleteButton, DefaultPushButton shareButton,
      ConstraintLayout previewLayout, DefaultPushButton saveButton, LinearLayout buttonsLayout,
      DefaultPushButton backButton, TextView titleText, TextView subtitleText,
      TextView descriptionText, ConstraintLayout sliderLayout, SliderView imageSlider,
      AppCompatImageView badgeImage, ImageView coverImage, ImageView thumbnailImage,
      ImageView iconImage, ImageView logoImage, ImageView arrowImage, ImageView closeImage,
      DefaultPushButton moreButton, LinearLayout listLayout, FloatingActionButton floatingButton,
      TextView counterText, LinearLayout tabLayout, DownloadingProgressBinding downloadingBinding,
      LinearLayout progressLayout, DownloadingProgressBinding progressBinding,
      LinearLayout extraLayout, DefaultPushButton retryButton, LinearLayoutCompat toolbarLayout,
      LinearLayout emptyLayout, ImageView emptyImage, EmptyStateBinding emptyStateBinding,
      TextView emptyText, ProgressBar loadingBar, ProgressBar uploadBar,
      DefaultPushButton refreshButton, NavigationBinding navigationBinding, ImageView starImage,
      ImageView heartImage, TextView likesText, ImageView commentImage, TextView commentsText,
      TextView viewsText, TextView dateText, TextView authorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.headerLayout = headerLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.bodyLayout = bodyLayout;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.previewLayout = previewLayout;
    this.saveButton = saveButton;
    this.buttonsLayout = buttonsLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.sliderLayout = sliderLayout;
    this.imageSlider = imageSlider;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.moreButton = moreButton;
    this.listLayout = listLayout;
    this.floatingButton = floatingButton;
    this.counterText = counterText;
    this.tabLayout = tabLayout;
    this.downloadingBinding = downloadingBinding;
    this.progressLayout = progressLayout;
    this.progressBinding = progressBinding;
    this.extraLayout = extraLayout;
    this.retryButton = retryButton;
    this.toolbarLayout = toolbarLayout;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.emptyStateBinding = emptyStateBinding;
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
    this.uploadBar = uploadBar;
    this.refreshButton = refreshButton;
    this.navigationBinding = navigationBinding;
    this.starImage = starImage;
    this.heartImage = heartImage;
    this.likesText = likesText;
    this.commentImage = commentImage;
    this.commentsText = commentsText;
    this.viewsText = viewsText;
    this.dateText = dateText;
    this.authorText = authorText;
  }
}
