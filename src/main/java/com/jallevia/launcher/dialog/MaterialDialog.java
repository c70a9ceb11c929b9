/*
 * Builds a dialog whose content is a vertical LinearLayout. The message text is added first, so
 * any view added to mContent later appears below it.
 */
package com.jallevia.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog showing a message above the views added to mContent. */
public class MaterialDialog extends Dialog {
    public final LinearLayout mContent;

    /**
     * message is a string resource id, passed to TextView.setText(int).
     */
    public MaterialDialog(Context c, int message) {
        super(c);
        mContent = new LinearLayout(c);
        mContent.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(c);
        text.setText(message);
        mContent.addView(text);
        setContentView(mContent);
    }
}
