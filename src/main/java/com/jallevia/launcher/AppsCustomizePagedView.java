/*
 * Shows every launchable app as an icon in a four-column grid, followed by a plain text entry for
 * each suggested app. setApps rebuilds the whole grid each time, taking icons from the Launcher so
 * they share its click handling, and adds a long-press menu whose choice goes to ItemCallbacks.
 * The suggestion list is only read by setApps, so it must be set before the grid is built.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.GridLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

/** The apps view: one icon per launchable app; a long press offers the quick actions. */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems {
    final GridLayout mGrid;
    List<SuggestAppInfo> mSuggestApps = new ArrayList<>();

    public AppsCustomizePagedView(Context c, AttributeSet attrs) {
        super(c, attrs);
        mGrid = new GridLayout(c);
        // Four icons per row; apps fill row by row in list order, which loadAllApps sorts by
        // title.
        mGrid.setColumnCount(4);
        addView(mGrid);
    }

    void setApps(List<AppInfo> apps) {
        mGrid.removeAllViews();
        for (AppInfo app : apps) {
            BubbleTextView icon = launcherOf(this).createIcon(app);
            // This per-icon listener replaces the shared long-click listener that createIcon set,
            // so in the apps view a long press opens this menu instead.
            icon.setOnLongClickListener(v -> {
                PopupMenu popup = new PopupMenu(getContext(), v);
                Menu m = popup.getMenu();
                // The item ids 101, 103 and 118 reach ItemCallbacks.onActionClick as the action,
                // so they must match what it expects.
                m.add(0, 101, 0, R.string.app_info);
                m.add(0, 103, 0, R.string.uninstall);
                m.add(0, 118, 0, R.string.locate);
                popup.setOnMenuItemClickListener(item -> {
                    new ItemCallbacks(this, app).onActionClick(v, item.getItemId(), null);
                    return true;
                });
                popup.show();
                return true;
            });
            mGrid.addView(icon);
        }
        // Suggestions always come after every installed app, as plain text with no icon.
        for (SuggestAppInfo s : mSuggestApps) {
            TextView t = new TextView(getContext());
            t.setText(s.title);
            t.setOnClickListener(new LauncherClickListener(1, this, s));
            mGrid.addView(t);
        }
    }

    /** Apps to suggest after the installed ones. */
    public void setSuggestApps(List<SuggestAppInfo> apps) {
        // Takes effect only on the next setApps call; the grid already shown is unchanged.
        mSuggestApps = apps;
    }
}
