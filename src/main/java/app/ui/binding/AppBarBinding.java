/*
 * Wraps an AppBarLayout in a small holder whose appBarLayout field is that same view, and
 * InstructionsBinding uses it for its nested app bar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppBarLayout, and the one object then fills
    // both fields.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    return new AppBarBinding((AppBarLayout) rootView, appBarLayout);
  }
}
