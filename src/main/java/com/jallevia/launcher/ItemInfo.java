package com.jallevia.launcher;

import android.content.Intent;

import com.jallevia.launcher.compat.UserHandleCompat;
import com.jallevia.launcher.util.ComponentKey;

/** A row of the favorites table; container -100 is the desktop, else the folder's id; type 4 a widget. */
public class ItemInfo {
    /**
     * id -1 until the item is saved; appWidgetId -1 when it is not a widget.
     */
    public long id = -1, container = -100, screenId;
    public int cellX, cellY, itemType, appWidgetId = -1;
    public CharSequence title;
    public Intent intent;

    public ComponentKey toComponentKey() {
        // Needs a non-null intent.
        return new ComponentKey(intent.getComponent(), UserHandleCompat.myUserHandle());
    }
}
