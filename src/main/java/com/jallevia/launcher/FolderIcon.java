package com.jallevia.launcher;

import android.content.Context;
import android.widget.TextView;

import com.jallevia.launcher.notificationbadge.badge.FolderBadgeInfo;

/** A folder's title, followed by its notification count when there is one. */
public class FolderIcon extends TextView {
    final FolderIcon$PreviewBackground mBackground = new FolderIcon$PreviewBackground();

    public FolderIcon(Context c, FolderInfo info) {
        super(c);
        // The tag must be set before setBadgeInfo, which reads the title from it.
        setTag(info);
        setBadgeInfo(new FolderBadgeInfo());
    }

    public void setBadgeInfo(FolderBadgeInfo badge) {
        CharSequence title = ((FolderInfo) getTag()).title;
        // Title "Tools" with count 3 shows "Tools (3)"; a count of 0 shows the bare title.
        setText(badge.count > 0 ? title + " (" + badge.count + ")" : title);
    }

    /** Something dragged over the folder: its background shows at the folder's cell. */
    public void onDragEnter(DropTarget$DragObject d) {
        ItemInfo i = (ItemInfo) getTag();
        // The parent must be a CellLayout.
        mBackground.animateToAccept((CellLayout) getParent(), i.cellX, i.cellY);
    }
}
