package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the guide main screen layout, which maps no views besides its root.
 */
public class ActivityGuideMainBinding extends RootOnlyBinding {
  public ActivityGuideMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
