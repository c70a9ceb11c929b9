/*
 * One class that serves four callback roles, where target and payload mean different things per
 * role. As a Workspace item operator, target is the Workspace and payload a set of folder ids, and
 * matching folder icons get a badge merged from their contents. As an item filter, payload is a
 * set of package names and target collects matching component names. As a quick-action listener,
 * payload is the item and target the paged view whose launcher uninstalls, shows details or
 * locates it.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.View;

import com.jallevia.launcher.notificationbadge.badge.FolderBadgeInfo;
import com.jallevia.launcher.widget.QuickAction$onActionListener;

import java.util.HashSet;
import java.util.Iterator;

final class ItemCallbacks implements SetDefaultLauncherDialog$OnGoButtonOnclickListener, QuickAction$onActionListener, LauncherModel$ItemInfoFilter, Workspace$ItemOperator {
    final Object target;
    final Object payload;

    public ItemCallbacks(KeyEvent.Callback callback, Object payload) {
        this.target = callback;
        this.payload = payload;
    }

    /**
     * The sets swap places: keys becomes payload and found becomes target.
     */
    public ItemCallbacks(HashSet keys, HashSet found) {
        payload = keys;
        target = found;
    }

    @Override
    public void evaluate(View view, ItemInfo info) {
        if (info instanceof FolderInfo) {
            // Skips folders whose id is not in the set, and folder info whose view is not a
            // FolderIcon.
            if (!((HashSet) payload).contains(info.id) || !(view instanceof FolderIcon)) {
                return;
            }
            // A fresh FolderBadgeInfo is filled from every shortcut in the folder, so the badge
            // reflects only the current contents.
            FolderBadgeInfo folderBadgeInfo = new FolderBadgeInfo();
            Iterator<ShortcutInfo> iterator = ((FolderInfo)info).contents.iterator();
            while (iterator.hasNext()) {
                folderBadgeInfo.addBadgeInfo(((Workspace) this.target).mLauncher.getBadgeDataProvider().getBadgeInfoForItem(iterator.next()));
            }
            ((FolderIcon) view).setBadgeInfo(folderBadgeInfo);
        }
    }

    @Override
    public boolean filterItem(FolderInfo info, ItemInfo item, ComponentName componentName) {
        String packageName = componentName.getPackageName();
        // Matching is by package alone, so every listed package's components are collected; the
        // HashSet drops repeats, and true marks a match.
        if (((HashSet) payload).contains(packageName)) {
            ((HashSet)this.target).add(componentName);
            return true;
        }
        return false;
    }

    @Override
    public void onActionClick(View view, int id, Object payload2) {
        final ItemInfo info = (ItemInfo)payload;
        String packageName = null;

        // Lookup failures and other item types leave packageName null, so actions 103 and 101 then
        // do nothing.
        try {
            if (info instanceof AppInfo) {
                packageName = ((AppInfo)info).componentName.getPackageName();
            } else if (info instanceof ShortcutInfo) {
                packageName = ((ShortcutInfo)info).getPackageName();
            } else if (info instanceof PendingAddItemInfo) {
                packageName = ((PendingAddItemInfo)info).componentName.getPackageName();
            }
        } catch (Exception e) {
        }
        switch (id) {
            // 卸载应用
            case 103:
                if (packageName != null) {
                    LauncherUtils.uninstallApp(PagedViewWithDraggableItems.launcherOf((PagedViewWithDraggableItems)target), packageName);
                    return;
                }
                return;
            // 应用信息
            case 101:
                if (packageName != null) {
                    LauncherUtils.viewAppDetail(PagedViewWithDraggableItems.launcherOf((PagedViewWithDraggableItems)target), packageName);
                    return;
                }
                return;
            // Needs no package name; with no return, it falls into default, which only breaks.
            case 118:
                // 定位应用
                PagedViewWithDraggableItems.launcherOf((PagedViewWithDraggableItems)target).positioningApp(Utilities.IS_OS14_LAUNCHER, info.toComponentKey());
            default:
                break;
        }
    }
}
