package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** The home screens, one CellLayout each, side by side. */
public class Workspace extends LinearLayout {
    public final Launcher mLauncher;

    public Workspace(Context c, AttributeSet attrs) {
        super(c, attrs);
        mLauncher = (Launcher) c;
    }

    /** The screen of that id, made when missing. */
    CellLayout getScreen(long screenId) {
        // Screens are added until the index exists. Asking for id 3 with one screen adds three
        // screens. A negative id adds none and returns null.
        while (getChildCount() <= screenId) {
            CellLayout cl = new CellLayout(getContext());
            cl.setOnLongClickListener(mLauncher::pickWidget);
            // Zero width with weight 1 gives every screen an equal share.
            addView(cl, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return (CellLayout) getChildAt((int) screenId);
    }

    /** Calls op for every item view; last child first, so op may remove the view. */
    public void mapOverItems(Workspace$ItemOperator op) {
        for (int s = 0; s < getChildCount(); s++) {
            // Every child must be a ViewGroup, and every item view must carry an ItemInfo tag or
            // none.
            ViewGroup screen = (ViewGroup) getChildAt(s);
            for (int i = screen.getChildCount() - 1; i >= 0; i--) {
                View v = screen.getChildAt(i);
                op.evaluate(v, (ItemInfo) v.getTag());
            }
        }
    }
}
