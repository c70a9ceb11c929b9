/*
 * Robolectric tests that drive the Launcher through its views. They check the results in started
 * intents, rows read back with LauncherModel.loadWorkspace, windows, dialogs, toasts and shared
 * preferences. Helpers install fake launchable apps in the shadow package manager, save shortcut
 * and folder rows before start builds the activity, and find views by their text.
 */
package com.jallevia.launcher;

import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallevia.launcher.dialog.ChooseAppsLayout;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import services.ControlCenterService;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Robolectric gives each test a fresh application, so rows and preferences do not leak between
     * tests.
     */
    final Application app = RuntimeEnvironment.getApplication();

    ComponentName install(String name) {
        // The package is "com.<name>" and the activity "com.<name>.Main"; the label is the bare
        // name, so find(view, name) locates its icon.
        ComponentName cn = new ComponentName("com." + name, "com." + name + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = name;
        // MAIN plus LAUNCHER makes queries for launchable apps return this activity.
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        return cn;
    }

    /** A row titled by the package's last part, on the desktop (-100) or in a folder. */
    ShortcutInfo add(ComponentName cn, long container) {
        // substring(4) drops "com.", so "com.alpha" gets the title "alpha".
        ShortcutInfo s = new ShortcutInfo(new AppInfo(cn, cn.getPackageName().substring(4)));
        s.container = container;
        LauncherModel.addItemToDatabase(app, s);
        return s;
    }

    FolderInfo folder(String title) {
        FolderInfo f = new FolderInfo();
        f.title = title;
        LauncherModel.addItemToDatabase(app, f);
        return f;
    }

    Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * This is the default file that EyeProtectionSettings and ControlCenterService read.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    static <T extends View> T find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // Matches text by case-insensitive containment, so a short word such as "rarely" finds a
        // longer label; the first match wins.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Null when nothing matches, which lets tests assert that a view is gone.
        return out.isEmpty() ? null : (T) out.get(0);
    }

    static <T extends View> T inDialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static void idle() {
        // Runs main-looper tasks due within one second, so delayed work and animations can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List<View> windows() {
        // Lists the top-level windows, so an added or removed popup shows up in the count.
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    Intent started() {
        // Takes the next recorded started activity off the queue, so each call checks a later
        // start.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapIconStartsItsApp() {
        add(install("alpha"), -100);
        find(start().mWorkspace, "alpha").performClick();
        Intent i = started();
        assertEquals("com.alpha", i.getComponent().getPackageName());
        // The launch intent must carry FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    @Test
    public void missingAppOffersChooserAndSetsDefault() {
        install("alpha");
        // com.gone is never installed, so tapping its shortcut leads to the chooser.
        ComponentName beta = install("beta"), gone = new ComponentName("com.gone", "Main");
        ShortcutInfo s = add(gone, -100);
        Launcher l = start();
        for (boolean setDefault : new boolean[] {false, true}) {
            find(l.mWorkspace, "gone").performClick();
            // The chooser is expected as the topmost child of the drag layer.
            ChooseAppsLayout chooser = (ChooseAppsLayout) l.mDragLayer.getChildAt(l.mDragLayer.getChildCount() - 1);
            // Only the installed apps are listed, alpha then beta.
            assertEquals("alpha", chooser.mList.getAdapter().getItem(0));
            assertEquals("beta", chooser.mList.getAdapter().getItem(1));
            if (setDefault) {
                chooser.mSetDefault.performClick();
            }
            // Position 1 is beta.
            chooser.mList.performItemClick(null, 1, 1);
            assertEquals("com.beta", started().getPackage());
            assertNull(chooser.getParent());
            ArrayList<ItemInfo> rows = LauncherModel.loadWorkspace(app);
            assertEquals(1, rows.size());
            assertEquals(s.id, rows.get(0).id);
            // The same row survives both rounds; only the round with the checkbox ticked switches
            // its component to beta.
            assertEquals(setDefault ? beta : gone, rows.get(0).intent.getComponent());
        }
        // After the default is set, the icon shows beta's title but keeps the original row id.
        assertEquals(s.id, ((ItemInfo) find(l.mWorkspace, "beta").getTag()).id);
    }

    void quickAction(Launcher l, String name, int id) {
        find(l.mAppsView, name).performLongClick();
        // Picks a popup menu item by id: 101 opens app details, 103 uninstalls, and 118 locates
        // the app on the workspace, as the asserts below show.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void quickActions() {
        add(install("alpha"), -100);
        install("beta");
        Launcher l = start();
        l.findViewById(R.id.all_apps_button).performClick();
        quickAction(l, "alpha", 101);
        Uri alpha = Uri.parse("package:com.alpha");
        assertTrue(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, alpha).filterEquals(started()));
        quickAction(l, "alpha", 103);
        assertTrue(new Intent(Intent.ACTION_DELETE, alpha).filterEquals(started()));
        quickAction(l, "alpha", 118);
        // Action 118 hides the apps view and selects the matching workspace icon.
        assertEquals(View.GONE, l.mAppsView.getVisibility());
        assertTrue(find(l.mWorkspace, "alpha").isSelected());
        l.showAppsView();
        quickAction(l, "beta", 118);
        // beta has no workspace icon, so a toast says so instead.
        assertEquals(app.getString(R.string.not_on_workspace), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badgeCountShowsOnFolderHoldingTheApp() {
        FolderInfo both = folder("both");
        add(install("alpha"), both.id);
        add(install("beta"), both.id);
        add(install("gamma"), folder("other").id);
        Launcher l = start();
        l.getBadgeDataProvider().setBadgeCount("com.alpha", 3);
        l.getBadgeDataProvider().setBadgeCount("com.beta", 2);
        // A folder's title gets the sum of its items' counts, 3 + 2 = 5; a folder with no counted
        // item keeps its bare title.
        assertEquals("both (5)", ((TextView) find(l.mWorkspace, "both")).getText().toString());
        assertEquals("other", ((TextView) find(l.mWorkspace, "other")).getText().toString());
    }

    @Test
    public void removedPackageLeavesWorkspaceAndTable() {
        ComponentName alpha = install("alpha"), beta = install("beta");
        FolderInfo f = folder("f");
        add(alpha, -100);
        add(beta, -100);
        add(alpha, f.id);
        Launcher l = start();
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.alpha"));
        // First a replacing removal, which must keep the icon (the check at the top of the next
        // round), then a real removal.
        for (Intent i : new Intent[] {new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true), removed}) {
            assertTrue(find(l.mWorkspace, "alpha") != null);
            app.sendBroadcast(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(find(l.mWorkspace, "alpha"));
        ArrayList<ItemInfo> rows = LauncherModel.loadWorkspace(app);
        // The folder and beta remain; alpha's desktop row and its folder entry are both gone.
        assertEquals(2, rows.size());
        assertTrue(((FolderInfo) rows.get(0)).contents.isEmpty());
        assertEquals(beta, rows.get(1).intent.getComponent());
    }

    @Test
    public void noticeClosesAndStaysAwayWithDontShowAgain() {
        // Each start builds a new Launcher; the notice shows until it is closed with "don't show
        // again" ticked.
        for (boolean dontShow : new boolean[] {false, true}) {
            FrameLayout notice = Launcher.noticeContainerOf(start());
            assertEquals(1, notice.getChildCount());
            if (dontShow) {
                find(notice, "show again").performClick();
            }
            find(notice, "Close").performClick();
            assertEquals(0, notice.getChildCount());
        }
        // A third start leaves the notice container empty.
        assertEquals(0, Launcher.noticeContainerOf(start()).getChildCount());
    }

    @Test
    public void suggestedAppAndRateOpenMarketPages() {
        Launcher l = start();
        String url = "https://play.google.com/store/apps/details?id=com.sun";
        l.mAppsView.setSuggestApps(List.of(new SuggestAppInfo("Sun", url)));
        l.findViewById(R.id.all_apps_button).performClick();
        find(l.mAppsView, "Sun").performClick();
        // The suggested app's URL is opened unchanged.
        assertEquals(url, started().getDataString());
        l.showRateDialog();
        inDialog("Rate").performClick();
        // Rating builds a market URI from this app's package name.
        assertEquals("market://details?id=com.model.x.launcher", started().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void iconPopupOpensAppAndCloses() {
        ComponentName cn = install("alpha");
        add(cn, -100);
        View icon = find(start().mWorkspace, "alpha");
        int n = windows().size();
        icon.performLongClick();
        icon.performLongClick();
        // Two long presses still add only one popup window.
        assertEquals(n + 1, windows().size());
        View popup = windows().get(n);
        find(popup, "Open").performClick();
        assertEquals(cn, started().getComponent());
        find(popup, "Close").performClick();
        // Close removes the popup, and a later long press opens it again.
        assertEquals(n, windows().size());
        icon.performLongClick();
        assertEquals(n + 1, windows().size());
    }

    @Test
    public void guideButtonRemovesGuide() {
        Launcher l = start();
        l.showCenterSettingGuide();
        View guide = find(l.mDragLayer, "Got it");
        guide.performClick();
        // The button's parent, the guide, is detached from its container.
        assertNull(guide.getParent().getParent());
    }

    @Test
    public void controlCenterStartedAndUpdatedAtStart() {
        ComponentName cc = new ComponentName(app, ControlCenterService.class);
        start();
        // Starting the Launcher starts the control center service.
        assertEquals(cc, shadowOf(app).getNextStartedService().getComponent());
        ControlCenterService s = Robolectric.setupService(ControlCenterService.class);
        // A bind now returns s, so the asserts below can check that the update ran on this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(cc, s.onBind(null));
        for (boolean on : new boolean[] {true, false}) {
            prefs.edit().putBoolean("control_center_enable", on).commit();
            start();
            assertEquals(cc, shadowOf(app).getNextStartedService().getComponent());
            assertEquals(on ? 1 : 0, ControlCenterService.sStatus);
            // With the preference off, update stops the service itself.
            assertEquals(!on, shadowOf(s).isStoppedBySelf());
        }
    }

    @Test
    public void blurShownWithAppsViewAndFadedOutAfter() {
        Launcher l = start();
        l.findViewById(R.id.all_apps_button).performClick();
        View blur = l.mBlur;
        assertEquals(l.mDragLayer, blur.getParent());
        l.closeAppsView();
        // The blur stays while the apps view closes and leaves only after the fade runs during
        // idle.
        assertEquals(l.mDragLayer, blur.getParent());
        idle();
        assertNull(blur.getParent());
    }

    @Test
    public void widgetPickedAfterLongPressIsPlacedAndSaved() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.clock", "Widget");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(info);
        for (ComponentName configure : new ComponentName[] {null, new ComponentName("com.clock", "Setup")}) {
            info.configure = configure;
            Launcher l = start();
            CellLayout cl = l.mWorkspace.getScreen(0);
            // A long press on cell (2, 3).
            cl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cl.getWidth() * .6f, cl.getHeight() * .7f, 0));
            // idle lets the long press fire. On a 4 by 5 grid, x at 0.6 of the width gives column
            // 2 and y at 0.7 of the height gives row 3.
            idle();
            ShadowActivity a = shadowOf(l);
            Intent pick = a.getNextStartedActivityForResult().intent;
            int id = pick.getIntExtra(EXTRA_APPWIDGET_ID, -1);
            // Binds the id to the provider, the step the system takes on approval.
            widgets.bindAppWidgetId(id, info.provider);
            a.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(EXTRA_APPWIDGET_ID, id));
            if (configure != null) {
                // With a configure activity set, the Launcher must start it and wait for its
                // result before placing the widget.
                Intent conf = a.getNextStartedActivityForResult().intent;
                assertEquals(configure, conf.getComponent());
                a.receiveResult(conf, Activity.RESULT_OK, null);
            }
            idle();
            // The first round's widget is back after the restart.
            assertEquals(configure == null ? 1 : 2, cl.getChildCount());
            View host = cl.getChildAt(cl.getChildCount() - 1);
            // The origin of cell (2, 3) is two column widths and three row heights from the
            // corner.
            assertEquals(List.of(cl.getWidth() / 4 * 2, cl.getHeight() / 5 * 3), List.of(host.getLeft(), host.getTop()));
            ArrayList<ItemInfo> rows = LauncherModel.loadWorkspace(app);
            ItemInfo row = rows.get(rows.size() - 1);
            // The saved row has item type 4, the bound widget id, and cell (2, 3).
            assertEquals(List.of(4, id, 2, 3), List.of(row.itemType, row.appWidgetId, row.cellX, row.cellY));
        }
    }

    @Test
    public void folderDragOverDrawsBackgroundAtItsCell() {
        FolderInfo f = new FolderInfo();
        f.title = "f";
        f.cellX = 1;
        f.cellY = 2;
        LauncherModel.addItemToDatabase(app, f);
        FolderIcon folder = find(start().mWorkspace, "f");
        CellLayout cl = (CellLayout) folder.getParent();
        folder.onDragEnter(new DropTarget$DragObject());
        idle();
        Canvas c = new Canvas();
        cl.draw(c);
        int w = cl.getWidth() / 4, h = cl.getHeight() / 5;
        ShadowCanvas.RectPaintHistoryEvent drawn = shadowOf(c).getDrawnRect(0);
        // The drag-over highlight covers exactly cell (1, 2): left w, top 2h, right 2w, bottom 3h,
        // in opaque green.
        assertEquals(new RectF(w, 2 * h, 2 * w, 3 * h), drawn.rect);
        assertEquals(0xFF4CAF50, drawn.paint.getColor());
    }

    @Test
    public void tidyRarelyCheckIsSaved() {
        Launcher l = start();
        for (boolean checked : new boolean[] {false, true}) {
            l.showTidyDialog();
            CheckBox box = inDialog("rarely");
            // The checkbox shows the saved preference each time the dialog opens; a click flips
            // both.
            assertEquals(checked, box.isChecked());
            box.performClick();
            assertEquals(!checked, prefs.getBoolean("tidy_icon_with_rarely", false));
        }
    }
}
