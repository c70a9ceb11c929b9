/*
 * A plain view that paints a translucent dark background and keeps a weak reference to the view it
 * covers.
 */
package com.jallevia.launcher.blur;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/** A translucent layer over the view it covers. */
public class LauncherRootBlurView extends View {
    /**
     * Weak, so this layer alone does not keep the covered view alive.
     */
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context c, View covered) {
        super(c);
        mDragViewWeak = new WeakReference<>(covered);
        // Alpha 0x99 is 153 of 255, about 60% opaque black.
        setBackgroundColor(0x99000000);
    }
}
