/*
 * Wraps an inflated related-content view so callers reach its list through a typed field; bind
 * looks the list up once and the binding keeps both references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;

/**
 * View binding of the related-content block included in fragment_item: one list.
 */
public final class RelatedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RelatedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches beneath rootView for recycler_view; when it is absent, throws a NullPointerException
   * naming that resource instead of returning a half-filled binding.
   */
  @NonNull
  public static RelatedListBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, so a root that is not a LinearLayout fails here with a ClassCastException.
    return new RelatedListBinding((LinearLayout) rootView, recyclerView);
  }
}
