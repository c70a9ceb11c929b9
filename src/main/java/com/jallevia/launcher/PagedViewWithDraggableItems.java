/*
 * A ScrollView subclass, plus a helper that gets the Launcher from a view whose context is that
 * activity.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PagedViewWithDraggableItems extends ScrollView {
    public PagedViewWithDraggableItems(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public static Launcher launcherOf(View view) {
        // Throws ClassCastException for any view whose context is not the Launcher itself.
        return (Launcher) view.getContext();
    }
}
