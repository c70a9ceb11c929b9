/*
 * Handles a pick from an app-choosing dialog. The chosen AppInfo is looked up by list position. In
 * set-default mode, the tapped icon is rebuilt as a shortcut to that app, keeping the old item's
 * cell, screen, id and container, and is saved to the database. The chosen package is then
 * launched if it has a launch intent, and the dialog is removed from the drag layer either way.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallevia.launcher.compat.UserHandleCompat;
import com.jallevia.launcher.dialog.ChooseAppsLayout;

import java.util.ArrayList;

final class ChooseAppClickListener implements AdapterView.OnItemClickListener {
    final Launcher owner;

    final ArrayList subList;

    final ChooseAppsLayout dialog;
    final View view;

    public ChooseAppClickListener(Launcher launcher, ArrayList arrayList, ChooseAppsLayout chooseAppsLayout, View view) {
        owner = launcher;
        subList = arrayList;
        dialog = chooseAppsLayout;
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long n) {
        // position indexes subList, so this list must match what the adapter shows.
        final AppInfo appInfo = (AppInfo) this.subList.get(position);
        if (dialog.isSetDefault()) {
            // The tapped view's tag must be a ShortcutInfo, or this cast throws.
            final ItemInfo tag = (ShortcutInfo) this.view.getTag();
            final ShortcutInfo shortcutInfo = new ShortcutInfo(appInfo);
            shortcutInfo.cellX = tag.cellX;
            shortcutInfo.cellY = tag.cellY;
            shortcutInfo.screenId = tag.screenId;
            // Copying the old id and placement makes the new shortcut take over the tapped item's
            // slot and identity.
            shortcutInfo.id = tag.id;
            shortcutInfo.container = tag.container;
            final BubbleTextView bubbleTextView = (BubbleTextView) this.view;
            // Removing the cached icon for this component first keeps applyFromShortcutInfo from
            // showing a stale entry.
            Launcher.iconCacheOf(this.owner).remove(shortcutInfo.intent.getComponent(), UserHandleCompat.myUserHandle());
            bubbleTextView.applyFromShortcutInfo(shortcutInfo, Launcher.iconCacheOf(this.owner));
            LauncherModel.updateItemInDatabase(this.owner, shortcutInfo);
        }
        final Context context = LauncherApplication.getContext();
        final String packageName = appInfo.componentName.getPackageName();
        final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // nothing starts, but the dialog still closes.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is needed because an application context, not an activity, starts this
            // intent.
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntentForPackage);
        }
        Launcher.dragLayerOf(this.owner).removeView(dialog);
    }
}
