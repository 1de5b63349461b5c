/*
 * Gives typed, non-null access to the seven named views of the dialog_term_of_use layout, whose
 * root is a NestedScrollView. Callers either call inflate, which builds the views and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each view by id and only
 * then calls the private constructor, so every instance holds all seven views, and getRoot returns
 * the scroll view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

public final class DialogTermOfUseBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DefaultPushButton button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView darkForeground;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayoutDialogDatePicker;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private DialogTermOfUseBinding(@NonNull NestedScrollView rootView,
      @NonNull DefaultPushButton button, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView darkForeground, @NonNull TextView descriptionTextView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayoutDialogDatePicker,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.darkForeground = darkForeground;
    this.descriptionTextView = descriptionTextView;
    this.recyclerView = recyclerView;
    this.rootLayoutDialogDatePicker = rootLayoutDialogDatePicker;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent are ignored and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself rather than
    // parent, while a given parent still supplies the layout parameters; passing attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(com.draleza.addonsforminecraftpe.R.layout.dialog_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermOfUseBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves the labelled block, id still names the first missing view and the later views are not
    // searched.
    int id;
    missingId: {
      id = R.id.button;
      DefaultPushButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.draleza.addonsforminecraftpe.R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.draleza.addonsforminecraftpe.R.id.dark_foreground;
      ImageView darkForeground = ViewBindings.findChildViewById(rootView, id);
      if (darkForeground == null) {
        break missingId;
      }

      id = com.draleza.addonsforminecraftpe.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.draleza.addonsforminecraftpe.R.id.root_layout_dialog_date_picker;
      RelativeLayout rootLayoutDialogDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutDialogDatePicker == null) {
        break missingId;
      }

      id = com.draleza.addonsforminecraftpe.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, even when every child
      // view was found.
      return new DialogTermOfUseBinding((NestedScrollView) rootView, button, constraintLayout,
          darkForeground, descriptionTextView, recyclerView, rootLayoutDialogDatePicker,
          titleTextView);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing dark_foreground
    // view makes the message end in its id/dark_foreground entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
