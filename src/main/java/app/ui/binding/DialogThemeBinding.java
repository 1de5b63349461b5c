/*
 * Inflates or wraps the theme dialog layout and finds its four required children by ID, keeping
 * them in final fields. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first ID it cannot find, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.view.DefaultPushButton;

/**
 * View binding for dialog_theme: the three theme choices and the apply button.
 */
public final class DialogThemeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultPushButton button;

  @NonNull
  public final RadioButton darkRadio;

  @NonNull
  public final RadioButton lightRadio;

  @NonNull
  public final RadioButton systemRadio;

  private DialogThemeBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultPushButton button,
      @NonNull RadioButton darkRadio,
      @NonNull RadioButton lightRadio,
      @NonNull RadioButton systemRadio) {
    this.rootView = rootView;
    this.button = button;
    this.darkRadio = darkRadio;
    this.lightRadio = lightRadio;
    this.systemRadio = systemRadio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply a parent's layout params to the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent; parent
    // must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // missing view's ID for the message below.
    missingId: {
      id = R.id.button;
      DefaultPushButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dark_radio;
      RadioButton darkRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkRadio == null) {
        break missingId;
      }

      id = R.id.light_radio;
      RadioButton lightRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightRadio == null) {
        break missingId;
      }

      id = R.id.system_radio;
      RadioButton systemRadio = ViewBindings.findChildViewById(rootView, id);
      if (systemRadio == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or this cast throws ClassCastException.
      return new DialogThemeBinding((LinearLayout) rootView, button, darkRadio, lightRadio,
          systemRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
