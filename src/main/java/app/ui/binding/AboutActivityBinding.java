/*
 * Wraps the about_activity layout in a typed holder. inflate builds the view tree and passes it to
 * bind, which finds each required child by ID, wraps the app bar area in its own AppBarBinding and
 * stores everything in final fields. A missing view stops bind with a NullPointerException naming
 * its ID, so a returned binding always has every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.draleza.addonsforminecraftpe.R;

import androidx.viewbinding.ViewBindings;

public final class AboutActivityBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView header;

  /**
   * Private, so an instance comes only from bind after it has found every view.
   */
  private AboutActivityBinding(@NonNull NestedScrollView rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView appDescription, @NonNull ImageView appIcon, @NonNull TextView appVersion,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appDescription = appDescription;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.header = header;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent and nothing is attached, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching to it. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. If
    // app_icon is absent, the first two lookups pass and the message is built from app_icon's
    // resource name.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarBinding appBar = AppBarBinding.bind(appBarLayout);

      id = R.id.app_description;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new AboutActivityBinding((NestedScrollView) rootView, appBar, appDescription, appIcon,
          appVersion, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
