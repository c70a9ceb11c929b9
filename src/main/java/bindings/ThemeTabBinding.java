/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class ThemeTabBinding extends B {
  public ThemeTabBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
