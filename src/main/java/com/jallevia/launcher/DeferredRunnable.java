/*
 * A Runnable carrying one of two deferred jobs, picked by mode from the constructor used. Mode 0
 * finishes adding an app widget at the launcher's pending container and screen, then leaves
 * spring-loaded drag mode. Mode 1 forwards its layout and two ints to
 * FolderIcon$PreviewBackground.drawOnCellLayout.
 */
package com.jallevia.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.view.ViewGroup;

final class DeferredRunnable implements Runnable {
    final public int mode;

    /**
     * In mode 1 this is just the first int handed to drawOnCellLayout.
     */
    final int appWidgetId;

    final ViewGroup layout;
    final int resultCode;

    final Object target;

    /**
     * Mode 0 job: target is the launcher and layout the widget's host view.
     */
    public DeferredRunnable(int appWidgetId, int resultCode, AppWidgetHostView layout, Launcher target) {
        this.mode = 0;
        this.target = target;
        this.appWidgetId = appWidgetId;
        this.layout = layout;
        this.resultCode = resultCode;
    }

    public DeferredRunnable(FolderIcon$PreviewBackground target, CellLayout layout, int appWidgetId, int resultCode) {
        this.mode = 1;
        this.target = target;
        this.layout = layout;
        this.appWidgetId = appWidgetId;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Launcher launcher = (Launcher)target;
                long container = Launcher.pendingAddInfoOf(launcher).container;
                long screenId = Launcher.pendingAddInfoOf(launcher).screenId;
                AppWidgetProviderInfo appWidgetInfo = Launcher.pendingAddWidgetInfoOf(launcher);
                Launcher.completeAddAppWidget(launcher, appWidgetId, container, screenId, (AppWidgetHostView) layout, appWidgetInfo);
                // Any nonzero resultCode, e.g. -1, passes true; 0 passes false.
                launcher.exitSpringLoadedDragModeDelayed(resultCode != 0, false);
                return;
            // Only the constructors set mode, to 0 or 1, so this branch runs for mode 1.
            default:
                FolderIcon$PreviewBackground.drawOnCellLayout((FolderIcon$PreviewBackground) target, (CellLayout) layout, appWidgetId, resultCode);
            break;
        }
    }
}
