/*
 * A binding that adds nothing to B; it only forwards root and component.
 */
package bindings;

public class LiveWallpaperTabBinding extends B {
  public LiveWallpaperTabBinding(android.view.View v, androidx.databinding.DataBindingComponent c) { super(v, c); }
}
