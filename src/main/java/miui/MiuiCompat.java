package miui;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class MiuiCompat {
    /** Overlays need a runtime grant from Android 6 on. */
    public static boolean needsPermission = Build.VERSION.SDK_INT >= 23;

    /** The MIUI version, e.g. 12 for "V12"; -1 when this is not MIUI. */
    public static int getMiuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // "V12" minus its first character gives 12. Any missing or differently shaped name
            // throws, and the catch turns that into -1.
            return Integer.parseInt(name.substring(1));
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasMiuiPermission(Context context) {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so the
        // ignored and default modes read as not granted.
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
