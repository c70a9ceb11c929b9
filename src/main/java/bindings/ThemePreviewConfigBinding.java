/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class ThemePreviewConfigBinding extends B {
  public ThemePreviewConfigBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
