/*
 * Wraps the dialog_notification layout. inflate builds the tree, and bind looks up the cancel and
 * OK buttons and the two texts by ID, returning a binding only when all four exist. A missing view
 * stops bind with a NullPointerException naming that view's resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

import androidx.viewbinding.ViewBindings;

public final class DialogNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultPushButton cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final DefaultPushButton okButton;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only through bind, after every view has been found.
   */
  private DialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultPushButton cancelButton, @NonNull TextView descriptionText,
      @NonNull DefaultPushButton okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: nothing is attached, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below attaches the root, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, description, OK, then title, and id always holds the one being tried. A
    // missing description therefore yields a message built from R.id.description's resource name.
    missingId: {
      id = R.id.cancel_button;
      DefaultPushButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The IDs description and title feed fields named descriptionText and titleText, so search
      // by ID, not by field name, when editing the layout.
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      DefaultPushButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNotificationBinding((LinearLayout) rootView, cancelButton, descriptionText,
          okButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
