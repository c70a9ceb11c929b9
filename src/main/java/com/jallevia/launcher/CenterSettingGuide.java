/*
 * A white vertical panel with a guide text and a button. Launcher attaches the button's listener
 * after building it.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

/** A guide to the control center setting; its button closes it. */
public class CenterSettingGuide extends LinearLayout {
    final Button mButton;

    public CenterSettingGuide(Context c) {
        super(c);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        Launcher.add(this, new TextView(c), R.string.center_guide);
        // The button is kept in a field so Launcher can attach the listener that closes the guide.
        mButton = Launcher.add(this, new Button(c), R.string.got_it);
    }
}
