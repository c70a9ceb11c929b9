/*
 * Shows a popup with open and close buttons under a long-pressed workspace icon. A one-element
 * flag stops a second popup while one is shown, and the close button's listener is given that same
 * array. Launcher shares one instance across all its icons, so the flag applies to them all.
 */
package com.jallevia.launcher;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.model.x.launcher.R;

/** Long press on a workspace icon: a popup to open its app or close; one popup at a time. */
final class IconLongClickListener implements View.OnLongClickListener {
    final Launcher owner;
    /**
     * An array so the close button's LauncherClickListener holds the same flag object as this
     * listener.
     */
    final boolean[] showing = {false};

    IconLongClickListener(Launcher launcher) {
        owner = launcher;
    }

    @Override
    public boolean onLongClick(View icon) {
        // While a popup is marked showing, further long presses do nothing but are still consumed.
        if (!showing[0]) {
            LinearLayout box = new LinearLayout(owner);
            PopupWindow popup = new PopupWindow(box, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The open button's listener gets this listener and the pressed icon.
            Launcher.add(box, new Button(owner), R.string.open).setOnClickListener(new LauncherClickListener(3, this, icon));
            Launcher.add(box, new Button(owner), R.string.close).setOnClickListener(new LauncherClickListener(2, popup, showing));
            // Set before showing; it is cleared only through the close button's listener.
            showing[0] = true;
            popup.showAsDropDown(icon);
        }
        return true;
    }
}
