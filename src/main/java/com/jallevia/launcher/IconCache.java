/*
 * Caches one icon per component, asking the PackageManager only on the first request for it.
 * Missing activities get the default icon, which is cached as well. Entries stay until remove
 * drops them; the user argument has no effect on which entry is dropped.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.jallevia.launcher.compat.UserHandleCompat;

import java.util.HashMap;

/** Icons by component, for this user alone. */
public class IconCache {
    final HashMap<ComponentName, Drawable> mIcons = new HashMap<>();
    final PackageManager mPm;

    public IconCache(Context c) {
        mPm = c.getPackageManager();
    }

    /** The activity's icon, or the default one when it is not installed. */
    public Drawable getIcon(ComponentName cn) {
        Drawable d = mIcons.get(cn);
        // A miss loads from the PackageManager; the default icon is also stored, so a missing
        // activity is not looked up again.
        if (d == null) {
            try {
                d = mPm.getActivityIcon(cn);
            } catch (PackageManager.NameNotFoundException e) {
                d = mPm.getDefaultActivityIcon();
            }
            mIcons.put(cn, d);
        }
        return d;
    }

    public void remove(ComponentName cn, UserHandleCompat user) {
        // The user handle is not used in the key; the next getIcon call for cn reloads the icon.
        mIcons.remove(cn);
    }
}
