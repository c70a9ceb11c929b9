package com.jallevia.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtil {
    /** Opens url in the Play store app when it is installed, else in any viewer. */
    public static void gotoGooglePlayByUrl(Context c, String url) {
        // NEW_TASK lets a non-activity context, such as the application, start this.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (c.getPackageManager().resolveActivity(i, 0) == null) {
            i.setPackage(null);
        }
        // Throws ActivityNotFoundException if no installed app can view url.
        c.startActivity(i);
    }
}
