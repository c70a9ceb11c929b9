/*
 * A folder row, item type 2; loadWorkspace fills contents with its shortcuts.
 */
package com.jallevia.launcher;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    public FolderInfo() {
        itemType = 2;
    }
}
