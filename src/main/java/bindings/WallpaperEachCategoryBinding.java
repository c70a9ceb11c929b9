/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class WallpaperEachCategoryBinding extends B {
  public WallpaperEachCategoryBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
