/*
 * A launchable activity as an item: its component, its label as title, and a MAIN launch intent
 * for that component.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Intent;

public class AppInfo extends ItemInfo {
    public final ComponentName componentName;

    public AppInfo(ComponentName cn, CharSequence label) {
        componentName = cn;
        title = label;
        intent = Intent.makeMainActivity(cn);
    }
}
