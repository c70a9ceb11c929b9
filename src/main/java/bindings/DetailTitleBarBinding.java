/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class DetailTitleBarBinding extends B {
  public DetailTitleBarBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
