package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the item builder screen layout, which maps no views besides its root.
 */
public class ActivityItemBuilderBinding extends RootOnlyBinding {
  public ActivityItemBuilderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
