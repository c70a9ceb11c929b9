/*
 * A callback run on each item view together with its item record.
 */
package com.jallevia.launcher;

import android.view.View;

public interface Workspace$ItemOperator {
    void evaluate(View view, ItemInfo info);
}
