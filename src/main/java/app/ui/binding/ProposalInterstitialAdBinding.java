/*
 * Holds typed references to the views of the dialog_proposal_interstitial_ad layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up eleven child views by ID in a fixed order. It then either builds the instance through
 * the private constructor or throws, naming the first view it could not find. All fields are final
 * and set once, so an instance stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

public final class ProposalInterstitialAdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buttonWatchProgressBar;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView coinsTextView;

  /**
   * Found under the ID get_btn, not get_button.
   */
  @NonNull
  public final DefaultPushButton getButton;

  /**
   * Found under the ID image_view_2.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewGlow;

  @NonNull
  public final DefaultPushButton skipButton;

  @NonNull
  public final LinearLayoutCompat textLayout;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView title;

  private ProposalInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonWatchProgressBar, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView coinsText, @NonNull TextView coinsTextView,
      @NonNull DefaultPushButton getButton, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewGlow, @NonNull DefaultPushButton skipButton,
      @NonNull LinearLayoutCompat textLayout, @NonNull TextView textTimer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonWatchProgressBar = buttonWatchProgressBar;
    this.buttonsLayout = buttonsLayout;
    this.coinsText = coinsText;
    this.coinsTextView = coinsTextView;
    this.getButton = getButton;
    this.imageView2 = imageView2;
    this.imageViewGlow = imageViewGlow;
    this.skipButton = skipButton;
    this.textLayout = textLayout;
    this.textTimer = textTimer;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ProposalInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the root receives layout parameters
    // from it but is not attached, and the returned view is the layout's own root that bind
    // expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_proposal_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposalInterstitialAdBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID currently being tried, so after a break it names the view that was
    // not found. The lookups stop at the first gap; for example, when both coins_text and title
    // are absent, only coins_text is reported.
    missingId: {
      id = R.id.button_watch_progress_bar;
      ProgressBar buttonWatchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatchProgressBar == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.coins_text;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.coins_text_view;
      TextView coinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsTextView == null) {
        break missingId;
      }

      id = R.id.get_btn;
      DefaultPushButton getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view_glow;
      ImageView imageViewGlow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGlow == null) {
        break missingId;
      }

      id = R.id.skip_button;
      DefaultPushButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayoutCompat textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ProposalInterstitialAdBinding((ConstraintLayout) rootView, buttonWatchProgressBar,
          buttonsLayout, coinsText, coinsTextView, getButton, imageView2, imageViewGlow,
          skipButton, textLayout, textTimer, title);
    }
    // getResourceName returns the full name in the form package:id/entry, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
