package com.jallevia.launcher;

import android.content.ComponentName;

/** folder is the folder holding item, or null for a desktop item. */
public interface LauncherModel$ItemInfoFilter {
    /**
     * Returning true keeps item. cn is the component of item's intent.
     */
    boolean filterItem(FolderInfo folder, ItemInfo item, ComponentName cn);
}
