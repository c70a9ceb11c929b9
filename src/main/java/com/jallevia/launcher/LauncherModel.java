/*
 * Stores workspace items as rows of a favorites table in launcher.db and lists launchable apps
 * through the PackageManager. Each database call opens the database, creating the table if absent,
 * and closes it again through try-with-resources. loadWorkspace rebuilds ItemInfo objects from the
 * rows, nesting shortcuts under their FolderInfo, and filterItemInfos walks such objects one level
 * into folders to pick the shortcuts a caller's filter accepts.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

/** The favorites table of the workspace items, and the launchable apps. */
public class LauncherModel {
    static SQLiteDatabase open(Context c) {
        SQLiteDatabase db = c.openOrCreateDatabase("launcher.db", Context.MODE_PRIVATE, null);
        // The CREATE runs on every open and does nothing once the table exists; its column order
        // fixes the indexes loadWorkspace reads, 0 for id through 8 for appWidgetId.
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, itemType INTEGER, appWidgetId INTEGER)");
        return db;
    }

    /**
     * id is left out, so an insert gets a new key and an update never changes it.
     */
    static ContentValues values(ItemInfo i) {
        ContentValues v = new ContentValues();
        v.put("title", i.title == null ? null : i.title.toString());
        v.put("intent", i.intent == null ? null : i.intent.toUri(0));
        v.put("container", i.container);
        v.put("screen", i.screenId);
        v.put("cellX", i.cellX);
        v.put("cellY", i.cellY);
        v.put("itemType", i.itemType);
        v.put("appWidgetId", i.appWidgetId);
        return v;
    }

    public static void addItemToDatabase(Context c, ItemInfo i) {
        try (SQLiteDatabase db = open(c)) {
            // insert returns the new row id, or -1 on failure, and that becomes i.id.
            i.id = db.insert("favorites", null, values(i));
        }
    }

    public static void updateItemInDatabase(Context c, ItemInfo i) {
        try (SQLiteDatabase db = open(c)) {
            // Matches by id; an item never added keeps id -1 and updates no row.
            db.update("favorites", values(i), "id=?", new String[] {"" + i.id});
        }
    }

    public static void deleteItemFromDatabase(Context c, ItemInfo i) {
        try (SQLiteDatabase db = open(c)) {
            db.delete("favorites", "id=?", new String[] {"" + i.id});
        }
    }

    /** The desktop items, each folder holding its contents; rows with a bad intent are skipped. */
    static ArrayList<ItemInfo> loadWorkspace(Context c) {
        ArrayList<ItemInfo> desktop = new ArrayList<>();
        HashMap<Long, FolderInfo> folders = new HashMap<>();
        // Folders (type 2) come before the shortcuts (type 0) they hold.
        try (SQLiteDatabase db = open(c); Cursor k = db.rawQuery("SELECT * FROM favorites ORDER BY itemType DESC, id", null)) {
            while (k.moveToNext()) {
                // Type 2 becomes a FolderInfo, 4 a plain ItemInfo for a widget, and any other type
                // a ShortcutInfo.
                ItemInfo i = k.getInt(7) == 2 ? new FolderInfo() : k.getInt(7) == 4 ? new ItemInfo() : new ShortcutInfo();
                try {
                    // A null intent column is kept as null, as for folders and widgets; an intent
                    // that fails to parse skips the whole row.
                    i.intent = k.isNull(2) ? null : Intent.parseUri(k.getString(2), 0);
                } catch (URISyntaxException e) {
                    continue;
                }
                i.id = k.getLong(0);
                i.title = k.getString(1);
                i.container = k.getLong(3);
                i.screenId = k.getLong(4);
                i.cellX = k.getInt(5);
                i.cellY = k.getInt(6);
                i.itemType = k.getInt(7);
                i.appWidgetId = k.getInt(8);
                // Registered before its shortcuts are read, which relies on the descending type
                // order.
                if (i instanceof FolderInfo) {
                    folders.put(i.id, (FolderInfo) i);
                }
                if (i.container == -100) {
                    desktop.add(i);
                } else {
                    // A row not on the desktop must be a shortcut whose container is the id of a
                    // folder already loaded.
                    folders.get(i.container).contents.add((ShortcutInfo) i);
                }
            }
        }
        return desktop;
    }

    /** The apps with a MAIN/LAUNCHER activity, by title. */
    static ArrayList<AppInfo> loadAllApps(Context c) {
        PackageManager pm = c.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            apps.add(new AppInfo(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name), ri.loadLabel(pm)));
        }
        // Case is ignored, e.g. "alarm" sorts before "Browser".
        apps.sort((a, b) -> a.title.toString().compareToIgnoreCase(b.title.toString()));
        return apps;
    }

    /** The shortcuts, on the desktop or in the folders of infos, that f accepts. */
    static ArrayList<ItemInfo> filterItemInfos(Iterable<ItemInfo> infos, LauncherModel$ItemInfoFilter f) {
        ArrayList<ItemInfo> found = new ArrayList<>();
        for (ItemInfo i : infos) {
            // Only one level is searched; every entry of contents is a ShortcutInfo.
            if (i instanceof FolderInfo) {
                for (ShortcutInfo s : ((FolderInfo) i).contents) {
                    // cn comes from the shortcut's intent, which must not be null here.
                    if (f.filterItem((FolderInfo) i, s, s.intent.getComponent())) {
                        found.add(s);
                    }
                }
            } else if (i instanceof ShortcutInfo && f.filterItem(null, i, i.intent.getComponent())) {
                found.add(i);
            }
        }
        return found;
    }
}
