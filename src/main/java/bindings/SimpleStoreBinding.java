/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class SimpleStoreBinding extends B {
  public SimpleStoreBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
