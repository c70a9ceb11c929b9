/*
 * Hands a package name to system screens: one asks the user to uninstall that package, the other
 * opens its app details page in Settings.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class LauncherUtils {
    public static void uninstallApp(Context c, String pkg) {
        c.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }

    public static void viewAppDetail(Context c, String pkg) {
        c.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg)));
    }
}
