/*
 * A binding with no fields of its own; construction passes straight to B.
 */
package bindings;

public class MineTabBinding extends B {
  public MineTabBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
