package com.jallevia.launcher;

import android.graphics.Paint;

/** The background a folder shows at its cell while something is dragged over it. */
public class FolderIcon$PreviewBackground {
    final Paint mPaint = new Paint();

    public FolderIcon$PreviewBackground() {
        mPaint.setColor(0xFF4CAF50);
    }

    public void animateToAccept(CellLayout cl, int cellX, int cellY) {
        // Posted, so the background shows on a later frame rather than inside the drag callback.
        cl.post(new DeferredRunnable(this, cl, cellX, cellY));
    }

    static void drawOnCellLayout(FolderIcon$PreviewBackground bg, CellLayout cl, int cellX, int cellY) {
        // One folder background per cell layout; a later call replaces the earlier one.
        cl.mFolderBg = bg;
        cl.mFolderBgX = cellX;
        cl.mFolderBgY = cellY;
        cl.invalidate();
    }
}
