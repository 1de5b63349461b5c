package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the guide category screen layout, which maps no views besides its root.
 */
public class ActivityGuideCategoryBinding extends RootOnlyBinding {
  public ActivityGuideCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
