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
 * layouts and not views: downloadingBinding, progressBinding, offersViewLayout and
 * relatedViewLayout.
 */
public abstract class FragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPushButton additionalButton;

  @NonNull
  public final ConstraintLayout additionalButtonLayout;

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
  public final TextView descriptionSubTextView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView downloadedText;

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
  public final TextView likedText;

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
  public final DefaultPushButton mainButton;

  @NonNull
  public final LinearLayoutCompat mainButtonLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A nested binding for an included layout. Its views are reached through this field and not
   * directly.
   */
  @NonNull
  public final OffersListBinding offersViewLayout;

  @NonNull
  public final TextView orTextView;

  /**
   * progressBarOverAdditionalButton and progressBarOverMainButton are both ProgressBars that sit
   * next to each other in the constructor.
   * Swapping them would compile without error.
   */
  @NonNull
  public final ProgressBar progressBarOverAdditionalButton;

  @NonNull
  public final ProgressBar progressBarOverMainButton;

  @NonNull
  public final DefaultPushButton refreshButton;

  /**
   * A nested binding for an included layout. Its views are reached through this field.
   */
  @NonNull
  public final RelatedListBinding relatedViewLayout;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView versionImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView weightText;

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
      DefaultPushButton additionalButton, ConstraintLayout additionalButtonLayout,
      LinearLayout footerLayout,
      TextView statusText, ConstraintLayout headerLayout, DefaultPushButton cancelButton,
      DefaultPushButton confirmButton, ConstraintLayout bodyLayout, DefaultPushButton editButton,
      DefaultPushButton deleteButton, DefaultPushButton shareButton,
      ConstraintLayout previewLayout, DefaultPushButton saveButton, LinearLayout buttonsLayout,
      DefaultPushButton backButton, TextView descriptionSubTextView, TextView subtitleText,
      TextView downloadedText, ConstraintLayout sliderLayout, SliderView imageSlider,
      AppCompatImageView badgeImage, ImageView coverImage, ImageView thumbnailImage,
      ImageView iconImage, ImageView logoImage, ImageView arrowImage, ImageView closeImage,
      DefaultPushButton moreButton, LinearLayout listLayout, FloatingActionButton floatingButton,
      TextView likedText, LinearLayout tabLayout, DownloadingProgressBinding downloadingBinding,
      LinearLayout progressLayout, DownloadingProgressBinding progressBinding,
      LinearLayout extraLayout, DefaultPushButton mainButton, LinearLayoutCompat mainButtonLayout,
      LinearLayout emptyLayout, ImageView emptyImage, OffersListBinding offersViewLayout,
      TextView orTextView, ProgressBar progressBarOverAdditionalButton,
      ProgressBar progressBarOverMainButton,
      DefaultPushButton refreshButton, RelatedListBinding relatedViewLayout, ImageView starImage,
      ImageView versionImage, TextView versionText, ImageView weightImage, TextView weightText,
      TextView viewsText, TextView dateText, TextView authorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.additionalButtonLayout = additionalButtonLayout;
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
    this.descriptionSubTextView = descriptionSubTextView;
    this.subtitleText = subtitleText;
    this.downloadedText = downloadedText;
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
    this.likedText = likedText;
    this.tabLayout = tabLayout;
    this.downloadingBinding = downloadingBinding;
    this.progressLayout = progressLayout;
    this.progressBinding = progressBinding;
    this.extraLayout = extraLayout;
    this.mainButton = mainButton;
    this.mainButtonLayout = mainButtonLayout;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.offersViewLayout = offersViewLayout;
    this.orTextView = orTextView;
    this.progressBarOverAdditionalButton = progressBarOverAdditionalButton;
    this.progressBarOverMainButton = progressBarOverMainButton;
    this.refreshButton = refreshButton;
    this.relatedViewLayout = relatedViewLayout;
    this.starImage = starImage;
    this.versionImage = versionImage;
    this.versionText = versionText;
    this.weightImage = weightImage;
    this.weightText = weightText;
    this.viewsText = viewsText;
    this.dateText = dateText;
    this.authorText = authorText;
  }
}
