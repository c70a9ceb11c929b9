/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class ThemeLibSearchBinding extends B {
  public ThemeLibSearchBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
