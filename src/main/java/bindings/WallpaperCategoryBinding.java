/*
 * A binding with no fields of its own; construction passes straight to B.
 */
package bindings;

public class WallpaperCategoryBinding extends B {
  public WallpaperCategoryBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
