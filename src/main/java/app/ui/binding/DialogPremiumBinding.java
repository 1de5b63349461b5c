/*
 * Wraps the dialog_premium layout in a holder of fourteen required views: four description texts,
 * the action button, five numbered images, a main image, a price text, a progress bar and
 * textView15. inflate creates the tree, and bind checks each view in a fixed sequence, building
 * the binding only after all are found. The first missing view aborts with a NullPointerException
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.CustomImageView;
import com.draleza.project.view.DefaultPushButton;

import androidx.viewbinding.ViewBindings;

public final class DialogPremiumBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionStringFour;

  @NonNull
  public final TextView descriptionStringOne;

  @NonNull
  public final TextView descriptionStringThree;

  @NonNull
  public final TextView descriptionStringTwo;

  @NonNull
  public final DefaultPushButton getItNowButton;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final CustomImageView mainPremiumImage;

  @NonNull
  public final TextView premiumPriceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView15;

  /**
   * Private; every argument is a view bind has already confirmed, taken in bind's lookup order.
   */
  private DialogPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionStringFour, @NonNull TextView descriptionStringOne,
      @NonNull TextView descriptionStringThree, @NonNull TextView descriptionStringTwo,
      @NonNull DefaultPushButton getItNowButton, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView imageView25, @NonNull ImageView imageView27,
      @NonNull CustomImageView mainPremiumImage, @NonNull TextView premiumPriceText,
      @NonNull ProgressBar progressBar, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.descriptionStringFour = descriptionStringFour;
    this.descriptionStringOne = descriptionStringOne;
    this.descriptionStringThree = descriptionStringThree;
    this.descriptionStringTwo = descriptionStringTwo;
    this.getItNowButton = getItNowButton;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView27 = imageView27;
    this.mainPremiumImage = mainPremiumImage;
    this.premiumPriceText = premiumPriceText;
    this.progressBar = progressBar;
    this.textView15 = textView15;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Only the first failing lookup is reported. If both imageView24 and progress_bar are missing,
    // the exception names imageView24 because its check comes first.
    missingId: {
      // The description lookups run four, one, three, two, and the constructor takes them in that
      // same order. A new view must be added to the lookups, the constructor and the final call
      // together.
      id = R.id.description_string_four;
      TextView descriptionStringFour = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStringFour == null) {
        break missingId;
      }

      id = R.id.description_string_one;
      TextView descriptionStringOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStringOne == null) {
        break missingId;
      }

      id = R.id.description_string_three;
      TextView descriptionStringThree = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStringThree == null) {
        break missingId;
      }

      id = R.id.description_string_two;
      TextView descriptionStringTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStringTwo == null) {
        break missingId;
      }

      id = R.id.get_it_now_button;
      DefaultPushButton getItNowButton = ViewBindings.findChildViewById(rootView, id);
      if (getItNowButton == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.main_premium_image;
      // mainPremiumImage is looked up as a CustomImageView, so the view with this ID must be of
      // that class, or assigning the lookup result throws ClassCastException.
      CustomImageView mainPremiumImage = ViewBindings.findChildViewById(rootView, id);
      if (mainPremiumImage == null) {
        break missingId;
      }

      // The field premiumPriceText comes from the ID premium_dialog_price_text, so the layout name
      // and the code name differ.
      id = R.id.premium_dialog_price_text;
      TextView premiumPriceText = ViewBindings.findChildViewById(rootView, id);
      if (premiumPriceText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameters. The root cast throws
      // ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogPremiumBinding((ConstraintLayout) rootView, descriptionStringFour,
          descriptionStringOne, descriptionStringThree, descriptionStringTwo, getItNowButton,
          imageView22, imageView23, imageView24, imageView25, imageView27, mainPremiumImage,
          premiumPriceText, progressBar, textView15);
    }
    // Reached only by a break, when id holds the first ID that came back null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
