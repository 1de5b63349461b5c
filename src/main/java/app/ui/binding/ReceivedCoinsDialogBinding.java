/*
 * Holds typed references to the six child views of the dialog_received_coins layout, including a
 * KonfettiView from the konfetti library, plus its ConstraintLayout root. inflate hands the
 * inflated root to bind, which resolves each ID in turn. The instance is constructed only when all
 * six views are present; otherwise bind throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ReceivedCoinsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewGlow;

  /**
   * Bound from the ID konfettiView, the only camelCase ID among this layout's lookups.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final DefaultPushButton okButton;

  @NonNull
  public final TextView textCoinsReceived;

  @NonNull
  public final TextView title;

  private ReceivedCoinsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewGlow,
      @NonNull KonfettiView konfettiView, @NonNull DefaultPushButton okButton,
      @NonNull TextView textCoinsReceived, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewGlow = imageViewGlow;
    this.konfettiView = konfettiView;
    this.okButton = okButton;
    this.textCoinsReceived = textCoinsReceived;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ReceivedCoinsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedCoinsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so bind runs on the layout's own
    // root rather than on parent. Attaching is done by hand below, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_received_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedCoinsDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order, so if both ok_button and title are absent, the message names
    // ok_button.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_glow;
      ImageView imageViewGlow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGlow == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      DefaultPushButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text_coins_received;
      TextView textCoinsReceived = ViewBindings.findChildViewById(rootView, id);
      if (textCoinsReceived == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type fails this cast instead of reporting
      // a missing ID.
      return new ReceivedCoinsDialogBinding((ConstraintLayout) rootView, imageView, imageViewGlow,
          konfettiView, okButton, textCoinsReceived, title);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
