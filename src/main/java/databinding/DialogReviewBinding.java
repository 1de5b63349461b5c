/*
 * Inflates or wraps the review dialog layout and holds typed references to its views: the two step
 * layouts, the rating bar and star views, the message input and the buttons. inflate builds the
 * view tree without attaching it, optionally adds it to the parent, then hands it to bind. bind
 * looks up every child by id and fails at once if any is absent, so a binding never holds a null
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

/**
 * View binding for dialog_review: the rating step and the feedback step.
 */
public final class DialogReviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final DefaultPushButton laterButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final DefaultPushButton noThanksButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final DefaultPushButton sendButton;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final DefaultPushButton sureButton;

  /**
   * Reached only through bind, after every view was found.
   */
  private DialogReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackLayout,
      @NonNull DefaultPushButton laterButton,
      @NonNull EditText messageInput,
      @NonNull DefaultPushButton noThanksButton,
      @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout,
      @NonNull DefaultPushButton sendButton,
      @NonNull ImageView starImage,
      @NonNull LinearLayout starsLayout,
      @NonNull DefaultPushButton sureButton) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.laterButton = laterButton;
    this.messageInput = messageInput;
    this.noThanksButton = noThanksButton;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.sendButton = sendButton;
    this.starImage = starImage;
    this.starsLayout = starsLayout;
    this.sureButton = sureButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root this binding was built from, not one of the child views.
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build params from, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the parent only supplies
    // layout params while addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // so the error below names the first absent view in this check order.
    missingId: {
      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.later_button;
      DefaultPushButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      DefaultPushButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      DefaultPushButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.stars_layout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.sure_button;
      DefaultPushButton sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a layout whose root is another type would fail
      // here with a ClassCastException.
      return new DialogReviewBinding((LinearLayout) rootView, feedbackLayout, laterButton,
          messageInput, noThanksButton, ratingBar, ratingLayout, sendButton, starImage, starsLayout,
          sureButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing rating bar is reported
    // by its rating_bar id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
