package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the item screen layout, which maps no views besides its root.
 */
public class ActivityItemBinding extends RootOnlyBinding {
  public ActivityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
