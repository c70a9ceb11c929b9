/*
 * An item record for an app shortcut, filled from an AppInfo's title and launch intent.
 */
package com.jallevia.launcher;

import android.content.Intent;

public class ShortcutInfo extends ItemInfo {
    public ShortcutInfo() {
    }

    public ShortcutInfo(AppInfo app) {
        title = app.title;
        // Copies the intent, so later edits to this shortcut's intent leave the app's own intent
        // untouched.
        intent = new Intent(app.intent);
    }

    public String getPackageName() {
        return intent.getComponent().getPackageName();
    }
}
