// Stand-in for the androidx data-binding runtime class ViewDataBinding.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View root;

  /**
   * Ignores c and localFieldCount, unlike the real class.
   */
  protected ViewDataBinding(DataBindingComponent c, View root, int localFieldCount) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }
}
