/*
 * An item record that also carries the component it will add.
 */
package com.jallevia.launcher;

import android.content.ComponentName;

public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
}
