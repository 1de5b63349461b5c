/*
 * Declares the four views of a download progress layout as public final fields on a
 * ViewDataBinding base, and a subclass maps the inflated views and passes them to the protected
 * constructor, which stores each one once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadingProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadingTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track.
   */
  protected DownloadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadingTextView, ConstraintLayout rootLayout, TextView percentTextView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadingTextView = downloadingTextView;
    this.rootLayout = rootLayout;
    this.percentTextView = percentTextView;
    this.progressBar = progressBar;
  }
}
