/*
 * A mutable notification count; FolderBadgeInfo adds these up.
 */
package com.jallevia.launcher.notificationbadge.badge;

public class BadgeInfo {
    public int count;

    public BadgeInfo(int count) {
        this.count = count;
    }
}
