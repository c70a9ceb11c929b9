package com.jallevia.launcher.notificationbadge.badge;

/** The sum of the counts of a folder's items. */
public class FolderBadgeInfo extends BadgeInfo {
    public FolderBadgeInfo() {
        super(0);
    }

    public void addBadgeInfo(BadgeInfo badge) {
        // Items without a badge add nothing to the sum.
        if (badge != null) {
            count += badge.count;
        }
    }
}
