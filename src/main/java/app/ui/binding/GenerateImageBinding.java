/*
 * Declares sixteen views of an image-generation screen as public final fields on a ViewDataBinding
 * base: nine DefaultPushButton views, three LinearLayout containers, a LinearLayoutCompat, two
 * ImageView views and a BannerView. The root is not among them. A subclass maps the inflated tree
 * and passes each view to the protected constructor in its parameter order, and callers then reach
 * every view through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.BannerView;
import com.draleza.project.view.DefaultPushButton;

public abstract class GenerateImageBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final DefaultPushButton deleteImage;

  @NonNull
  public final DefaultPushButton generate;

  @NonNull
  public final LinearLayout generateButtonsLayout;

  @NonNull
  public final DefaultPushButton getImage;

  @NonNull
  public final DefaultPushButton getPhoto;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout lastGeneratedButtonsLayout;

  /**
   * A LinearLayoutCompat rather than a LinearLayout, unlike the other three container fields.
   */
  @NonNull
  public final LinearLayoutCompat lastGeneratedImageLayout;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final DefaultPushButton recoveryWorld;

  @NonNull
  public final DefaultPushButton resizeBuilding;

  @NonNull
  public final DefaultPushButton resizeImage;

  @NonNull
  public final DefaultPushButton selectImage;

  @NonNull
  public final LinearLayout startButtonsLayout;

  @NonNull
  public final DefaultPushButton updateWorlds;

  /**
   * Arguments are matched by position and nine share the DefaultPushButton type, so swapping two
   * of them in a subclass call still compiles yet binds the wrong buttons; each field is set once
   * here and never changes.
   */
  protected GenerateImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, DefaultPushButton deleteImage, DefaultPushButton generate,
      LinearLayout generateButtonsLayout, DefaultPushButton getImage, DefaultPushButton getPhoto,
      ImageView imagePreview, LinearLayout lastGeneratedButtonsLayout,
      LinearLayoutCompat lastGeneratedImageLayout, ImageView lastImage,
      DefaultPushButton recoveryWorld, DefaultPushButton resizeBuilding,
      DefaultPushButton resizeImage, DefaultPushButton selectImage, LinearLayout startButtonsLayout,
      DefaultPushButton updateWorlds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.deleteImage = deleteImage;
    this.generate = generate;
    this.generateButtonsLayout = generateButtonsLayout;
    this.getImage = getImage;
    this.getPhoto = getPhoto;
    this.imagePreview = imagePreview;
    this.lastGeneratedButtonsLayout = lastGeneratedButtonsLayout;
    this.lastGeneratedImageLayout = lastGeneratedImageLayout;
    this.lastImage = lastImage;
    this.recoveryWorld = recoveryWorld;
    this.resizeBuilding = resizeBuilding;
    this.resizeImage = resizeImage;
    this.selectImage = selectImage;
    this.startButtonsLayout = startButtonsLayout;
    this.updateWorlds = updateWorlds;
  }
}
