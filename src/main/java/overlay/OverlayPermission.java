/*
 * Reports whether this app may draw over other apps.
 */
package overlay;

import android.content.Context;
import android.provider.Settings;

public class OverlayPermission {
    public static boolean canDraw(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
