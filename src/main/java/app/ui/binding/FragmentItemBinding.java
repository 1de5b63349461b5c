/*
 * Holds the item screen's views and included-layout bindings as final public fields for the code
 * that fills that screen. The abstract class only stores what its protected constructor receives:
 * a subclass maps the layout and passes every view in parameter order, and ViewDataBinding gets
 * the binding component, root view and local field count. Nothing is looked up or checked here, so
 * whatever object arrives in a position is the object stored in that field.
 */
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
  public final LinearLayout buildingSizeLayout;

  @NonNull
  public final TextView buildingSizeText;

  @NonNull
  public final ConstraintLayout bundleButtonLayout;

  /**
   * The bundle buttons come as delete, download and import groups, each with its own download
   * layout; the constructor takes the map group first, then the skin group.
   */
  @NonNull
  public final DefaultPushButton bundleMapDeleteButton;

  @NonNull
  public final DefaultPushButton bundleMapDownloadButton;

  @NonNull
  public final ConstraintLayout bundleMapDownloadButtonLayout;

  @NonNull
  public final DefaultPushButton bundleMapImportButton;

  @NonNull
  public final DefaultPushButton bundleSkinDeleteButton;

  @NonNull
  public final DefaultPushButton bundleSkinDownloadButton;

  @NonNull
  public final ConstraintLayout bundleSkinDownloadButtonLayout;

  @NonNull
  public final DefaultPushButton bundleSkinImportButton;

  /**
   * A LinearLayout, whereas additionalButtonLayout, bundleButtonLayout and both bundle download
   * layouts are ConstraintLayouts, so the subclass must pass a view of this exact type here.
   */
  @NonNull
  public final LinearLayout completeButtonLayout;

  @NonNull
  public final DefaultPushButton deleteButton;

  @NonNull
  public final TextView descriptionSubTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final TextView downloadedText;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * The only field whose type comes from the autoimageslider library rather than the platform,
   * AndroidX, Material or project views.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * Declared as AppCompatImageView, unlike the other images. Whatever fills this parameter must be
   * of that type, not just an ImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The numbered ImageViews are 14, 15, 17, 19, 20 and 21, not a consecutive run, so each must be
   * matched to its parameter by name and not by counting.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final DefaultPushButton importButton;

  @NonNull
  public final LinearLayout layoutNativeAd;

  /**
   * The only FloatingActionButton, taken from the Material components library.
   */
  @NonNull
  public final FloatingActionButton likeButton;

  @NonNull
  public final TextView likedText;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Has the same type as progressBinding. The two are told apart only by their position in the
   * constructor, and each exposes its own rootLayout and progress views.
   */
  @NonNull
  public final DownloadingProgressBinding downloadingBinding;

  /**
   * Sits between downloadingBinding and progressBinding in the constructor, so the two bindings of
   * the same type are never adjacent parameters.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final DownloadingProgressBinding progressBinding;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final DefaultPushButton mainButton;

  /**
   * Typed LinearLayoutCompat, unlike the LinearLayout containers elsewhere in this class, so the
   * view passed here must be that AndroidX type.
   */
  @NonNull
  public final LinearLayoutCompat mainButtonLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * mapDarkForeground and skinDarkForeground are both ImageViews but lie far apart in the
   * constructor, one after emptyLayout and the other after relatedViewLayout.
   */
  @NonNull
  public final ImageView mapDarkForeground;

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
  public final DefaultPushButton recoveryButton;

  /**
   * A nested binding for an included layout. Its views are reached through this field.
   */
  @NonNull
  public final RelatedListBinding relatedViewLayout;

  @NonNull
  public final ImageView skinDarkForeground;

  /**
   * The version and weight pairs alternate ImageView and TextView, so swapping within a pair fails
   * to compile, while swapping versionImage with weightImage, or versionText with weightText,
   * compiles.
   */
  @NonNull
  public final ImageView versionImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView weightText;

  /**
   * The three size texts are the last three parameters, x, y then z, all TextView;
   * buildingSizeText and buildingSizeLayout near the top are separate fields.
   */
  @NonNull
  public final TextView xSizeText;

  @NonNull
  public final TextView ySizeText;

  @NonNull
  public final TextView zSizeText;

  /**
   * The parameters are long runs of the same types: DefaultPushButton, TextView, ImageView and
   * LinearLayout. The compiler cannot catch a reordering, so any change here must be mirrored in
   * the same position in the subclass's call.
   */
  protected FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPushButton additionalButton, ConstraintLayout additionalButtonLayout,
      LinearLayout buildingSizeLayout,
      TextView buildingSizeText, ConstraintLayout bundleButtonLayout, DefaultPushButton bundleMapDeleteButton,
      DefaultPushButton bundleMapDownloadButton, ConstraintLayout bundleMapDownloadButtonLayout, DefaultPushButton bundleMapImportButton,
      DefaultPushButton bundleSkinDeleteButton, DefaultPushButton bundleSkinDownloadButton,
      ConstraintLayout bundleSkinDownloadButtonLayout, DefaultPushButton bundleSkinImportButton, LinearLayout completeButtonLayout,
      DefaultPushButton deleteButton, TextView descriptionSubTextView, TextView descriptionTitleTextView,
      TextView downloadedText, ConstraintLayout imageLayout, SliderView imageSlider,
      AppCompatImageView imageView, ImageView imageView14, ImageView imageView15,
      ImageView imageView17, ImageView imageView19, ImageView imageView20, ImageView imageView21,
      DefaultPushButton importButton, LinearLayout layoutNativeAd, FloatingActionButton likeButton,
      TextView likedText, LinearLayout linearLayout4, DownloadingProgressBinding downloadingBinding,
      LinearLayout progressLayout, DownloadingProgressBinding progressBinding,
      LinearLayout extraLayout, DefaultPushButton mainButton, LinearLayoutCompat mainButtonLayout,
      LinearLayout emptyLayout, ImageView mapDarkForeground, OffersListBinding offersViewLayout,
      TextView orTextView, ProgressBar progressBarOverAdditionalButton,
      ProgressBar progressBarOverMainButton,
      DefaultPushButton recoveryButton, RelatedListBinding relatedViewLayout, ImageView skinDarkForeground,
      ImageView versionImage, TextView versionText, ImageView weightImage, TextView weightText,
      TextView xSizeText, TextView ySizeText, TextView zSizeText) {
    // The superclass is set up before any field; every field is final, so Java requires each to be
    // assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.additionalButtonLayout = additionalButtonLayout;
    this.buildingSizeLayout = buildingSizeLayout;
    this.buildingSizeText = buildingSizeText;
    this.bundleButtonLayout = bundleButtonLayout;
    this.bundleMapDeleteButton = bundleMapDeleteButton;
    this.bundleMapDownloadButton = bundleMapDownloadButton;
    this.bundleMapDownloadButtonLayout = bundleMapDownloadButtonLayout;
    this.bundleMapImportButton = bundleMapImportButton;
    this.bundleSkinDeleteButton = bundleSkinDeleteButton;
    this.bundleSkinDownloadButton = bundleSkinDownloadButton;
    this.bundleSkinDownloadButtonLayout = bundleSkinDownloadButtonLayout;
    this.bundleSkinImportButton = bundleSkinImportButton;
    this.completeButtonLayout = completeButtonLayout;
    this.deleteButton = deleteButton;
    this.descriptionSubTextView = descriptionSubTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.downloadedText = downloadedText;
    this.imageLayout = imageLayout;
    this.imageSlider = imageSlider;
    this.imageView = imageView;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.importButton = importButton;
    this.layoutNativeAd = layoutNativeAd;
    this.likeButton = likeButton;
    this.likedText = likedText;
    this.linearLayout4 = linearLayout4;
    // Assignments follow the parameter list, which is alphabetical except for the stretch from
    // downloadingBinding to emptyLayout, so alphabetical order cannot be used to work out a
    // parameter's position there.
    this.downloadingBinding = downloadingBinding;
    this.progressLayout = progressLayout;
    this.progressBinding = progressBinding;
    this.extraLayout = extraLayout;
    this.mainButton = mainButton;
    this.mainButtonLayout = mainButtonLayout;
    this.emptyLayout = emptyLayout;
    this.mapDarkForeground = mapDarkForeground;
    this.offersViewLayout = offersViewLayout;
    this.orTextView = orTextView;
    this.progressBarOverAdditionalButton = progressBarOverAdditionalButton;
    this.progressBarOverMainButton = progressBarOverMainButton;
    this.recoveryButton = recoveryButton;
    this.relatedViewLayout = relatedViewLayout;
    this.skinDarkForeground = skinDarkForeground;
    this.versionImage = versionImage;
    this.versionText = versionText;
    this.weightImage = weightImage;
    this.weightText = weightText;
    this.xSizeText = xSizeText;
    this.ySizeText = ySizeText;
    // The last assignment; once the constructor returns, these references cannot be replaced, so a
    // screen with different views needs a new binding object.
    this.zSizeText = zSizeText;
  }
}
