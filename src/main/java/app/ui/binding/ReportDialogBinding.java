/*
 * Holds typed references to the views of the dialog_report layout, whose root is a LinearLayout.
 * These are four radio buttons, their RadioGroup, a message EditText, a ConstraintLayout with the
 * ID layout_message, a title, a dark foreground image and a send button. inflate passes the root
 * to bind, which checks ten IDs in order. The instance is built only if all ten are found;
 * otherwise bind throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

public final class ReportDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio button fields are shortened forms of their IDs; for example, cantDownloadButton
   * is button_cant_download_content. Search by ID when tracing them in the layout.
   */
  @NonNull
  public final RadioButton cantDownloadButton;

  @NonNull
  public final RadioButton dontKnowHowButton;

  @NonNull
  public final RadioButton importNotWorkingButton;

  @NonNull
  public final RadioButton otherButton;

  @NonNull
  public final ImageView darkForeground;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final EditText messageText;

  /**
   * Looked up by the camelCase ID radioGroup, unlike the snake_case IDs around it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final DefaultPushButton sendButton;

  private ReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cantDownloadButton, @NonNull RadioButton dontKnowHowButton,
      @NonNull RadioButton importNotWorkingButton, @NonNull RadioButton otherButton,
      @NonNull ImageView darkForeground, @NonNull ConstraintLayout layoutMessage,
      @NonNull EditText messageText, @NonNull RadioGroup radioGroup, @NonNull TextView reportTitle,
      @NonNull DefaultPushButton sendButton) {
    this.rootView = rootView;
    this.cantDownloadButton = cantDownloadButton;
    this.dontKnowHowButton = dontKnowHowButton;
    this.importNotWorkingButton = importNotWorkingButton;
    this.otherButton = otherButton;
    this.darkForeground = darkForeground;
    this.layoutMessage = layoutMessage;
    this.messageText = messageText;
    this.radioGroup = radioGroup;
    this.reportTitle = reportTitle;
    this.sendButton = sendButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The check order follows the field list, so if both dark_foreground and send_button are
    // absent, only dark_foreground appears in the message.
    missingId: {
      id = R.id.button_cant_download_content;
      RadioButton cantDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (cantDownloadButton == null) {
        break missingId;
      }

      id = R.id.button_dont_know_how_to_apply;
      RadioButton dontKnowHowButton = ViewBindings.findChildViewById(rootView, id);
      if (dontKnowHowButton == null) {
        break missingId;
      }

      id = R.id.button_import_not_working;
      RadioButton importNotWorkingButton = ViewBindings.findChildViewById(rootView, id);
      if (importNotWorkingButton == null) {
        break missingId;
      }

      id = R.id.button_other;
      RadioButton otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.dark_foreground;
      ImageView darkForeground = ViewBindings.findChildViewById(rootView, id);
      if (darkForeground == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      DefaultPushButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Another root type throws ClassCastException
      // after all lookups have succeeded.
      return new ReportDialogBinding((LinearLayout) rootView, cantDownloadButton, dontKnowHowButton,
          importNotWorkingButton, otherButton, darkForeground, layoutMessage, messageText,
          radioGroup, reportTitle, sendButton);
    }
    // id still holds the ID of the failed lookup, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
