package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The shared base of this module's bindings; none reads views beyond the root. */
abstract class B extends ViewDataBinding {
  B(View root, DataBindingComponent c) {
    // A count of zero: nothing in these layouts is observed for changes.
    super(c, root, 0);
  }
}
