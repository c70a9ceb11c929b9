/*
 * Removes a blur overlay once its animation finishes. At the end it clears the view's background,
 * drops its drag-view reference and detaches it from the launcher's drag layer; start, repeat and
 * cancel do nothing.
 */
package com.jallevia.launcher;

import android.animation.Animator;

import com.jallevia.launcher.blur.LauncherRootBlurView;

final class BlurRemoveListener implements Animator.AnimatorListener {
    final Launcher owner;

    final LauncherRootBlurView view;

    public BlurRemoveListener(Launcher launcher, LauncherRootBlurView launcherRootBlurView) {
        owner = launcher;
        view = launcherRootBlurView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.setBackgroundDrawable(null);
        view.mDragViewWeak = null;
        // Removal happens only here, so the overlay stays in the drag layer for the whole
        // animation.
        Launcher.dragLayerOf(owner).removeView(view);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
