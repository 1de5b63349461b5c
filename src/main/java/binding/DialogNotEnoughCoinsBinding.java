/*
 * Gives the not-enough-coins dialog typed access to its eleven named child views. Either inflate
 * overload builds the tree from dialog_not_enough_coins and hands the root to bind, which looks up
 * each required view and only then calls the private constructor, so a binding it returns never
 * holds a null field. bind can also be used on a tree inflated elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

/**
 * View binding for dialog_not_enough_coins (the not-enough-coins dialog).
 */
public final class DialogNotEnoughCoinsBinding {
  /**
   * The dialog's outer LinearLayout, returned by getRoot; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final DefaultPushButton cancelButton;

  @NonNull
  public final TextView coinsAmountText;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final DefaultPushButton getCoinsButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rewardBadge;

  @NonNull
  public final TextView successText;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null.
   */
  private DialogNotEnoughCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bonusLayout,
      @NonNull TextView bonusText,
      @NonNull DefaultPushButton cancelButton,
      @NonNull TextView coinsAmountText,
      @NonNull ImageView coinsImage,
      @NonNull LinearLayout coinsLayout,
      @NonNull DefaultPushButton getCoinsButton,
      @NonNull TextView messageText,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView rewardBadge,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.bonusLayout = bonusLayout;
    this.bonusText = bonusText;
    this.cancelButton = cancelButton;
    this.coinsAmountText = coinsAmountText;
    this.coinsImage = coinsImage;
    this.coinsLayout = coinsLayout;
    this.getCoinsButton = getCoinsButton;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.rewardBadge = rewardBadge;
    this.successText = successText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogNotEnoughCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotEnoughCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, while passing parent still lets the inflater build layout
    // params for it; attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_not_enough_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotEnoughCoinsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; checks run in field
    // order, e.g. if cancel_button is missing then bonus_layout and bonus_text were found, and id
    // is cancel_button when the message is built.
    missingId: {
      id = R.id.bonus_layout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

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

      id = R.id.coins_amount_text;
      TextView coinsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmountText == null) {
        break missingId;
      }

      id = R.id.coins_image;
      ImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.get_coins_button;
      DefaultPushButton getCoinsButton = ViewBindings.findChildViewById(rootView, id);
      if (getCoinsButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_badge;
      ImageView rewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rewardBadge == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new DialogNotEnoughCoinsBinding((LinearLayout) rootView, bonusLayout, bonusText, cancelButton,
          coinsAmountText, coinsImage, coinsLayout, getCoinsButton, messageText, progressBar,
          rewardBadge, successText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
