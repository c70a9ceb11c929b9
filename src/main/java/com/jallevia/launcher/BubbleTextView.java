/*
 * An app icon view with the item's icon above its title and the item stored as its tag, which
 * click handlers and CellLayout read back. Its background shows only in the selected state.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** An app icon: icon above title, the item as tag; tinted while selected. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context c) {
        super(c);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setFocusable(true);
        StateListDrawable bg = new StateListDrawable();
        // Only the selected state has a drawable, so an unselected icon has an empty background;
        // positioningApp uses setSelected to show this tint.
        bg.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0x8033B5E5));
        setBackground(bg);
    }

    public void applyFromShortcutInfo(ItemInfo info, IconCache cache) {
        // The intent must name a component, or getComponent gives null to the cache lookup.
        setCompoundDrawablesWithIntrinsicBounds(null, cache.getIcon(info.intent.getComponent()), null, null);
        setText(info.title);
        setTag(info);
    }
}
