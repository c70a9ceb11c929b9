package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jallevia.launcher.dialog.ChooseAppsLayout;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    final Application app = RuntimeEnvironment.getApplication();

    ComponentName install(String name) {
        ComponentName cn = new ComponentName("com." + name, "com." + name + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = name;
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        return cn;
    }

    /** A row titled by the package's last part, on the desktop (-100) or in a folder. */
    ShortcutInfo add(ComponentName cn, long container) {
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

    static TextView find(Launcher l, int root, String text) {
        ArrayList<View> out = new ArrayList<>();
        l.findViewById(root).findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : (TextView) out.get(0);
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapIconStartsItsApp() {
        add(install("alpha"), -100);
        find(start(), R.id.workspace, "alpha").performClick();
        Intent i = started();
        assertEquals("com.alpha", i.getComponent().getPackageName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    @Test
    public void missingAppOffersChooserAndSetsDefault() {
        install("alpha");
        ComponentName beta = install("beta"), gone = new ComponentName("com.gone", "Main");
        ShortcutInfo s = add(gone, -100);
        Launcher l = start();
        for (boolean setDefault : new boolean[] {false, true}) {
            find(l, R.id.workspace, "gone").performClick();
            ChooseAppsLayout chooser = (ChooseAppsLayout) l.mDragLayer.getChildAt(l.mDragLayer.getChildCount() - 1);
            assertEquals("alpha", chooser.mList.getAdapter().getItem(0));
            assertEquals("beta", chooser.mList.getAdapter().getItem(1));
            if (setDefault) {
                chooser.mSetDefault.performClick();
            }
            chooser.mList.performItemClick(null, 1, 1);
            assertEquals("com.beta", started().getPackage());
            assertNull(chooser.getParent());
            ArrayList<ItemInfo> rows = LauncherModel.loadWorkspace(app);
            assertEquals(1, rows.size());
            assertEquals(s.id, rows.get(0).id);
            assertEquals(setDefault ? beta : gone, rows.get(0).intent.getComponent());
        }
        assertEquals(s.id, ((ItemInfo) find(l, R.id.workspace, "beta").getTag()).id);
    }

    void quickAction(Launcher l, String name, int id) {
        find(l, R.id.apps_view, name).performLongClick();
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
        assertEquals(View.GONE, l.mAppsView.getVisibility());
        assertTrue(find(l, R.id.workspace, "alpha").isSelected());
        l.showAppsView();
        quickAction(l, "beta", 118);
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
        assertEquals("both (5)", find(l, R.id.workspace, "both").getText().toString());
        assertEquals("other", find(l, R.id.workspace, "other").getText().toString());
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
        for (Intent i : new Intent[] {new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true), removed}) {
            assertTrue(find(l, R.id.workspace, "alpha") != null);
            app.sendBroadcast(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(find(l, R.id.workspace, "alpha"));
        ArrayList<ItemInfo> rows = LauncherModel.loadWorkspace(app);
        assertEquals(2, rows.size());
        assertTrue(((FolderInfo) rows.get(0)).contents.isEmpty());
        assertEquals(beta, rows.get(1).intent.getComponent());
    }
}
