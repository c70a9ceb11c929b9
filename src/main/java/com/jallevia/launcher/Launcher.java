/*
 * Runs the home screen. onCreate loads the favorites rows through LauncherModel, makes a folder
 * icon, widget host view or app icon for each, and adds it to the workspace screen of its
 * screenId. App icons open their app on click, or offer a chooser when the intent no longer
 * resolves. A long press on empty space starts a widget pick whose pending cell stays in
 * mPendingAddInfo across onActivityResult calls. A receiver registered in onCreate handles package
 * removals by deleting matching rows, cached icons and views.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallevia.launcher.blur.LauncherRootBlurView;
import com.jallevia.launcher.compat.UserHandleCompat;
import com.jallevia.launcher.dialog.ChooseAppsLayout;
import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.notificationbadge.badge.BadgeDataProvider;
import com.jallevia.launcher.util.ComponentKey;
import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import services.ControlCenterService;

/** The home screen: the workspace loaded from the favorites table, and the apps view. */
public class Launcher extends Activity implements View.OnClickListener {
    FrameLayout mDragLayer;
    Workspace mWorkspace;
    AppsCustomizePagedView mAppsView;
    IconCache mIconCache;
    final BadgeDataProvider mBadgeDataProvider = new BadgeDataProvider(this);
    final PackageRemovedReceiver mPackageRemovedReceiver = new PackageRemovedReceiver();
    final IconLongClickListener mIconLongClick = new IconLongClickListener(this);
    /**
     * Set by pickWidget and read by onActivityResult and completeAddAppWidget; null until the
     * first pick.
     */
    PendingAddItemInfo mPendingAddInfo;
    /**
     * Filled when the pick step (request 9) returns, then used to create the host view after
     * either step.
     */
    AppWidgetProviderInfo mPendingAddWidgetInfo;
    AppWidgetHost mAppWidgetHost;
    View hideAppNotice;
    /**
     * Non-null only while the apps view is open.
     */
    LauncherRootBlurView mBlur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mIconCache = new IconCache(this);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mAppsView = findViewById(R.id.apps_view);
        findViewById(R.id.all_apps_button).setOnClickListener(this);
        // The host starts listening here and stops in onDestroy.
        mAppWidgetHost = new AppWidgetHost(this, 1024);
        mAppWidgetHost.startListening();
        mWorkspace.getScreen(0);
        // loadWorkspace returns desktop items only; shortcuts inside a folder stay in its contents
        // and get no view here.
        for (ItemInfo i : LauncherModel.loadWorkspace(this)) {
            // Type 4 rows become host views for their stored appWidgetId; any other non-folder
            // becomes an app icon, whose intent must name a component.
            View v = i instanceof FolderInfo ? new FolderIcon(this, (FolderInfo) i) : i.itemType == 4
                    ? mAppWidgetHost.createView(this, i.appWidgetId, AppWidgetManager.getInstance(this).getAppWidgetInfo(i.appWidgetId))
                    : createIcon(i);
            // Set for widget views as well, since CellLayout.onLayout reads cellX and cellY from
            // every child's tag.
            v.setTag(i);
            mWorkspace.getScreen(i.screenId).addView(v);
        }
        // The preference defaults to true, so the notice shows until something stores false.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_show_hide_app_notice", true)) {
            LinearLayout notice = new LinearLayout(this);
            notice.setOrientation(LinearLayout.VERTICAL);
            notice.setBackgroundColor(0xFFFFFFFF);
            add(notice, new TextView(this), R.string.hide_app_notice);
            CheckBox box = add(notice, new CheckBox(this), R.string.dont_show_again);
            add(notice, new Button(this), R.string.close).setOnClickListener(new LauncherClickListener(0, this, box));
            noticeContainerOf(this).addView(hideAppNotice = notice);
        }
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(controlCenterIntentOf(this), new ControlCenterConnection(this), BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // ACTION_PACKAGE_REMOVED carries a package: URI, so without this scheme the filter would
        // match no such broadcast.
        filter.addDataScheme("package");
        registerReceiver(mPackageRemovedReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration and startListening done in onCreate.
        unregisterReceiver(mPackageRemovedReceiver);
        mAppWidgetHost.stopListening();
        super.onDestroy();
    }

    static FrameLayout dragLayerOf(Launcher l) {
        return l.mDragLayer;
    }

    static IconCache iconCacheOf(Launcher l) {
        return l.mIconCache;
    }

    static FrameLayout noticeContainerOf(Launcher l) {
        return l.findViewById(R.id.notice_container);
    }

    static Intent controlCenterIntentOf(Launcher l) {
        return new Intent(l, ControlCenterService.class);
    }

    static PendingAddItemInfo pendingAddInfoOf(Launcher l) {
        return l.mPendingAddInfo;
    }

    static AppWidgetProviderInfo pendingAddWidgetInfoOf(Launcher l) {
        return l.mPendingAddWidgetInfo;
    }

    /** Adds v, showing that text, to g. */
    static <T extends TextView> T add(ViewGroup g, T v, int text) {
        v.setText(text);
        g.addView(v);
        // Returns v as its own type, so callers can keep the CheckBox or chain setOnClickListener
        // on the Button.
        return v;
    }

    public BadgeDataProvider getBadgeDataProvider() {
        return mBadgeDataProvider;
    }

    /** Every icon view of an app, on the workspace or in the apps view, is made here. */
    BubbleTextView createIcon(ItemInfo info) {
        // This Launcher is the click listener of every icon, and one long-click listener is shared
        // by all of them.
        BubbleTextView icon = new BubbleTextView(this);
        icon.applyFromShortcutInfo(info, mIconCache);
        icon.setOnClickListener(this);
        icon.setOnLongClickListener(mIconLongClick);
        return icon;
    }

    public void showAppsView() {
        // The list is reloaded on each opening, so apps installed since the last one appear.
        mAppsView.setApps(LauncherModel.loadAllApps(this));
        mAppsView.setVisibility(View.VISIBLE);
        // Made once per opening and inserted at the apps view's index, so it draws just behind the
        // apps view.
        if (mBlur == null) {
            mBlur = new LauncherRootBlurView(this, mWorkspace);
            mDragLayer.addView(mBlur, mDragLayer.indexOfChild(mAppsView));
        }
    }

    public void closeAppsView() {
        mAppsView.setVisibility(View.GONE);
        if (mBlur != null) {
            // The field is cleared at once and the fading view is handed to BlurRemoveListener, so
            // reopening during the fade makes a new blur.
            mBlur.animate().alpha(0).setListener(new BlurRemoveListener(this, mBlur));
            mBlur = null;
        }
    }

    public void showRateDialog() {
        MaterialDialog d = new MaterialDialog(this, R.string.rate_message);
        add(d.mContent, new Button(this), R.string.rate).setOnClickListener(new LauncherClickListener(5, d, this));
        d.show();
    }

    public void showCenterSettingGuide() {
        CenterSettingGuide guide = new CenterSettingGuide(this);
        guide.mButton.setOnClickListener(new LauncherClickListener(4, guide, mDragLayer));
        mDragLayer.addView(guide);
    }

    public void showTidyDialog() {
        MaterialDialog d = new MaterialDialog(this, R.string.tidy_icons);
        CheckBox box = add(d.mContent, new CheckBox(this), R.string.tidy_rarely);
        // The stored choice, default false, is shown before the listener is attached, so this
        // setChecked fires no listener.
        box.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tidy_icon_with_rarely", false));
        box.setOnCheckedChangeListener(new TidyIconCheckedListener(this, box));
        d.show();
    }

    /** A long press on empty workspace keeps the pressed cell and lets the user pick a widget. */
    boolean pickWidget(View screen) {
        CellLayout cl = (CellLayout) screen;
        // A new pending item each time, replacing any earlier pick that never finished.
        mPendingAddInfo = new PendingAddItemInfo();
        // screenId is this CellLayout's index in the workspace, and the cell is the one recorded
        // by its last onInterceptTouchEvent.
        mPendingAddInfo.screenId = mWorkspace.indexOfChild(cl);
        mPendingAddInfo.cellX = cl.mTouchX;
        mPendingAddInfo.cellY = cl.mTouchY;
        // The id is allocated before the picker starts and goes to it as EXTRA_APPWIDGET_ID;
        // request 9 marks the pick step.
        mPendingAddInfo.appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mPendingAddInfo.appWidgetId), 9);
        return true;
    }

    /** The picked widget (9) is configured first (5) when it has a configure activity. */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // A cancelled pick or configure ends here with nothing added.
        if (result != RESULT_OK) {
            return;
        }
        int id = mPendingAddInfo.appWidgetId;
        if (request == 9) {
            mPendingAddWidgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(id);
            // With a configure activity the add waits: the same id goes out under request 5, and
            // only an OK result for 5 reaches the post below, skipping this branch. Without one,
            // the pick result goes straight on.
            if (mPendingAddWidgetInfo.configure != null) {
                startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .setComponent(mPendingAddWidgetInfo.configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id), 5);
                return;
            }
        }
        // The host view is made now; the DeferredRunnable holding it runs later from the
        // workspace's message queue.
        mWorkspace.post(new DeferredRunnable(id, result, mAppWidgetHost.createView(this, id, mPendingAddWidgetInfo), this));
    }

    /** Saves the widget's row, at the pending cell, and shows its view there. */
    static void completeAddAppWidget(Launcher l, int id, long container, long screenId, AppWidgetHostView host, AppWidgetProviderInfo info) {
        // Reuses the pending item, keeping the cellX and cellY from pickWidget, while the screenId
        // passed in replaces the one stored there.
        ItemInfo item = l.mPendingAddInfo;
        item.itemType = 4;
        item.appWidgetId = id;
        item.container = container;
        item.screenId = screenId;
        // The insert sets item.id from the new row before the view is tagged with the item.
        LauncherModel.addItemToDatabase(l, item);
        host.setTag(item);
        l.mWorkspace.getScreen(screenId).addView(host);
    }

    /** Back to the plain workspace after a short or, extended, a longer delay. */
    void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        // extendedDelay picks 600 ms over 300 ms before closeAppsView runs.
        mDragLayer.postDelayed(this::closeAppsView, extendedDelay ? 600 : 300);
    }

    @Override
    public void onClick(View v) {
        // This button has no ItemInfo tag, so it must be handled before the tag is read.
        if (v.getId() == R.id.all_apps_button) {
            showAppsView();
            return;
        }
        // Starts a copy of the stored intent, so the added flag does not change the item's own
        // intent.
        Intent intent = new Intent(((ItemInfo) v.getTag()).intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null result means no activity answers the intent, so the user picks a replacement from
        // all launchable apps.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivity(intent);
            return;
        }
        ArrayList<AppInfo> apps = LauncherModel.loadAllApps(this);
        ChooseAppsLayout chooser = new ChooseAppsLayout(this, apps);
        // The listener gets the same list the chooser shows, so list positions map to apps, plus
        // the clicked icon.
        chooser.mList.setOnItemClickListener(new ChooseAppClickListener(this, apps, chooser, v));
        mDragLayer.addView(chooser);
    }

    /** Closes the apps view and marks the workspace icon (or folder) holding the app. */
    public void positioningApp(boolean os14, ComponentKey key) {
        closeAppsView();
        // A one-element array so the lambda can store the match.
        View[] found = {null};
        mWorkspace.mapOverItems((v, i) -> {
            // Each item is wrapped in a list so filterItemInfos checks a desktop shortcut itself
            // or every shortcut in a folder; a folder holding the app marks the folder view, and
            // if several views match, the last visited wins.
            if (!LauncherModel.filterItemInfos(Collections.singletonList(i), (f, s, cn) -> key.equals(s.toComponentKey())).isEmpty()) {
                found[0] = v;
            }
        });
        if (found[0] == null) {
            // No desktop shortcut or folder on any screen holds the app.
            Toast.makeText(this, R.string.not_on_workspace, Toast.LENGTH_SHORT).show();
        } else {
            // For an app icon, selection shows BubbleTextView's tinted background.
            found[0].setSelected(true);
            found[0].requestFocus();
        }
    }

    /**
     * Gathers the ItemInfo of every view the workspace visits; folder contents come along inside
     * each FolderInfo.
     */
    ArrayList<ItemInfo> workspaceItems() {
        ArrayList<ItemInfo> items = new ArrayList<>();
        mWorkspace.mapOverItems((v, i) -> items.add(i));
        return items;
    }

    /** Rebuilds the badges of the folders holding an app of pkg. */
    public void refreshFolderBadges(String pkg) {
        HashSet<Long> folderIds = new HashSet<>();
        // The returned list is discarded; the lambda runs for its effect of adding the id of each
        // folder holding a shortcut of pkg, and the set keeps each folder once.
        LauncherModel.filterItemInfos(workspaceItems(), (f, i, cn) -> f != null && pkg.equals(cn.getPackageName()) && folderIds.add(f.id));
        // The folder ids are given to an ItemCallbacks that visits every workspace view.
        mWorkspace.mapOverItems(new ItemCallbacks(mWorkspace, folderIds));
    }

    void removePackage(String pkg) {
        HashSet<ComponentName> components = new HashSet<>();
        // The ItemCallbacks gets the package set and the components set; the returned list holds
        // the shortcuts it accepts, on the desktop or inside folders.
        ArrayList<ItemInfo> removed = LauncherModel.filterItemInfos(workspaceItems(),
                new ItemCallbacks(new HashSet<>(Collections.singleton(pkg)), components));
        // Rows are deleted first, then cached icons, then views.
        for (ItemInfo i : removed) {
            LauncherModel.deleteItemFromDatabase(this, i);
        }
        for (ComponentName cn : components) {
            mIconCache.remove(cn, UserHandleCompat.myUserHandle());
        }
        // A desktop view whose item was removed leaves its parent, while a folder drops removed
        // shortcuts from its contents; contains and removeAll compare by identity, as ItemInfo
        // does not override equals.
        mWorkspace.mapOverItems((v, i) -> {
            if (removed.contains(i)) {
                ((ViewGroup) v.getParent()).removeView(v);
            } else if (i instanceof FolderInfo) {
                ((FolderInfo) i).contents.removeAll(removed);
            }
        });
    }

    class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An update sends this too, with EXTRA_REPLACING; its icons stay.
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // The package name is the URI's scheme-specific part, e.g. package:com.example.app
                // gives com.example.app.
                removePackage(intent.getData().getSchemeSpecificPart());
            }
        }
    }
}
