package com.jallevia.launcher;

import android.content.Context;

import com.jallevia.launcher.util.AppUtil;

public class LauncherSetting {
    /** Opens this app's page in the market. */
    public static void rate(Context c) {
        // Built from this app's own package name, so it follows the build's application id.
        AppUtil.gotoGooglePlayByUrl(c, "market://details?id=" + c.getPackageName());
    }
}
