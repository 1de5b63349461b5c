/*
 * Inflates or wraps the bonus-coins store dialog layout and keeps typed references to its title
 * and bonus texts, progress bar, and get-coins and cancel buttons. inflate produces the view tree
 * and passes it to bind. bind resolves each child by id and throws if one is missing, so every
 * public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

/**
 * View binding for dialog_store_bonus_coins.
 */
public final class DialogStoreBonusCoinsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final DefaultPushButton cancelButton;

  @NonNull
  public final DefaultPushButton getCoinsButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, once all five children are found.
   */
  private DialogStoreBonusCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusText,
      @NonNull DefaultPushButton cancelButton,
      @NonNull DefaultPushButton getCoinsButton,
      @NonNull ProgressBar progressBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bonusText = bonusText;
    this.cancelButton = cancelButton;
    this.getCoinsButton = getCoinsButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    // The root the binding was built from.
    return rootView;
  }

  @NonNull
  public static DialogStoreBonusCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBonusCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, before the
    // views are looked up.
    View root = inflater.inflate(R.layout.dialog_store_bonus_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBonusCoinsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to that view, so bonus_text is reported first when
    // several are absent.
    missingId: {
      id = R.id.bonus_text;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      DefaultPushButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.get_coins_button;
      DefaultPushButton getCoinsButton = ViewBindings.findChildViewById(rootView, id);
      if (getCoinsButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws.
      return new DialogStoreBonusCoinsBinding((LinearLayout) rootView, bonusText, cancelButton,
          getCoinsButton, progressBar, titleText);
    }
    // Resource name of the first missing id, added to the message so the failing layout entry can
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
