/*
 * A binding with no fields of its own; construction passes straight to B.
 */
package bindings;

public class ThemeMoreItemBinding extends B {
  public ThemeMoreItemBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
