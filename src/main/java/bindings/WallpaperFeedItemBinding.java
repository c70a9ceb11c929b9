/*
 * A binding with no fields of its own; construction passes straight to B.
 */
package bindings;

public class WallpaperFeedItemBinding extends B {
  public WallpaperFeedItemBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
