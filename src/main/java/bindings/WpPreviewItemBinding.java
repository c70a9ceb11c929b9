/*
 * Takes an array of roots but hands only roots[0] to B; an empty array throws.
 */
package bindings;

public class WpPreviewItemBinding extends B {
  public WpPreviewItemBinding(androidx.databinding.DataBindingComponent c, android.view.View[] roots) {
    super(roots[0], c);
  }
}
