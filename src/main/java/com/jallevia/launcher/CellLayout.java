/*
 * Places children on a fixed 4 by 5 grid of equal cells, reading each child's cell from the
 * ItemInfo in its tag. It records which cell the last touch fell in, for a later widget pick to
 * use. It also draws a folder's preview background beneath the children at the cell that
 * FolderIcon$PreviewBackground sets.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A workspace screen: a 4 x 5 grid; each child sits at the cell of the ItemInfo in its tag. */
public class CellLayout extends ViewGroup {
    /** The cell of the last touch; the folder background drawn at a cell. */
    int mTouchX, mTouchY, mFolderBgX, mFolderBgY;
    FolderIcon$PreviewBackground mFolderBg;

    public CellLayout(Context c) {
        super(c);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Every child is measured to exactly one cell, e.g. 1080 by 1500 gives 270 by 300.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 4, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 5, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = (r - l) / 4, h = (b - t) / 5;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            ItemInfo info = (ItemInfo) v.getTag();
            // A child without an ItemInfo tag throws here; with 270 px cells, cellX 2 spans 540 to
            // 810.
            v.layout(info.cellX * w, info.cellY * h, info.cellX * w + w, info.cellY * h + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The cast applies to getX alone before the multiply, so with width 1080, x 600.7 becomes
        // 600 * 4 / 1080 = 2.
        mTouchX = (int) e.getX() * 4 / getWidth();
        mTouchY = (int) e.getY() * 5 / getHeight();
        // Returning false only records the cell and lets the touch continue to the children.
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        // Drawn before super.dispatchDraw, so the folder background sits beneath the icons.
        if (mFolderBg != null) {
            int w = getWidth() / 4, h = getHeight() / 5;
            c.drawRect(mFolderBgX * w, mFolderBgY * h, mFolderBgX * w + w, mFolderBgY * h + h, mFolderBg.mPaint);
        }
        super.dispatchDraw(c);
    }
}
