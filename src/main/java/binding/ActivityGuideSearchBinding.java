package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the guide search screen layout, which maps no views besides its root.
 */
public class ActivityGuideSearchBinding extends RootOnlyBinding {
  public ActivityGuideSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
