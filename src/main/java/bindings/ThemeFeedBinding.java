/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class ThemeFeedBinding extends B {
  public ThemeFeedBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
