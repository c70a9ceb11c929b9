/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class PlayWallpaperBinding extends B {
  public PlayWallpaperBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
