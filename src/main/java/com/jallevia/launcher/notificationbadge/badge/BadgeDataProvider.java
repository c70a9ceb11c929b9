/*
 * Keeps the latest count for each package name and asks the Launcher to refresh folder badges
 * whenever a count changes. Items are looked up by the package of their intent's component.
 */
package com.jallevia.launcher.notificationbadge.badge;

import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.ShortcutInfo;

import java.util.HashMap;

/** Notification counts by package. */
public class BadgeDataProvider {
    final Launcher mLauncher;
    final HashMap<String, BadgeInfo> mBadges = new HashMap<>();

    public BadgeDataProvider(Launcher launcher) {
        mLauncher = launcher;
    }

    public BadgeInfo getBadgeInfoForItem(ShortcutInfo item) {
        // Returns null for a package that has no count set.
        return mBadges.get(item.getPackageName());
    }

    public void setBadgeCount(String pkg, int count) {
        // Replaces any earlier count for pkg; the map is updated before the refresh, so the
        // Launcher reads the new value.
        mBadges.put(pkg, new BadgeInfo(count));
        mLauncher.refreshFolderBadges(pkg);
    }
}
