package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the guide category page layout, which maps no views besides its root.
 */
public class FragmentGuideCategoryBinding extends RootOnlyBinding {
  public FragmentGuideCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
