/*
 * Callback for a tapped quick action, given the view, the action id and a payload.
 */
package com.jallevia.launcher.widget;

import android.view.View;

public interface QuickAction$onActionListener {
    void onActionClick(View view, int id, Object payload);
}
