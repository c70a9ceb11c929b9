package com.welrovan.sidebar;

import static android.view.WindowManager.LayoutParams.*;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/** A full-screen tinted overlay over every app. */
public class LayerView extends View {
    /**
     * Android color ints are ARGB, so the 0x50 alpha keeps the tint see-through.
     */
    private final WindowManager windowManager;

    public LayerView(Context context) {
        super(context);
        setBackgroundColor(0x50ff8f00);
        windowManager = context.getSystemService(WindowManager.class);
    }

    public void show() {
        // FLAG_NOT_TOUCHABLE lets touches pass to the apps beneath. TYPE_APPLICATION_OVERLAY can
        // only be added once the overlay permission is granted.
        windowManager.addView(this, new WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT,
                TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT));
    }

    public void hide() {
        // a new screen may switch off a tint it never showed
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }
}
