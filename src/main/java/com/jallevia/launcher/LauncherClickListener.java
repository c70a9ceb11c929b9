/*
 * One click listener whose behavior is picked by mode, with the types of target and other fixed by
 * that mode. Mode 0 closes the hidden-app notice and may turn it off. Mode 1 opens a suggested
 * app's market URL, 2 clears a flag and dismisses a popup, 3 forwards a click to an owner, and 4
 * removes a settings guide. Any other mode rates and dismisses a dialog.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.util.AppUtil;

import prefs.PreferenceHelper;

final class LauncherClickListener implements View.OnClickListener {
    final public int mode;

    final Object target;

    final Object other;

    public LauncherClickListener(int mode, Object target, Object other) {
        this.mode = mode;
        this.target = target;
        this.other = other;
    }

    /**
     * Takes other before target; the boolean flag is not stored.
     */
    public LauncherClickListener(Object other, Object target, int mode, boolean flag) {
        this.mode = mode;
        this.other = other;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Launcher launcher;
        switch (this.mode) {
            case 1:
                AppUtil.gotoGooglePlayByUrl(AppsCustomizePagedView.launcherOf((AppsCustomizePagedView) this.target), ((SuggestAppInfo)other).mMarketUrl);
                return;
            case 2:
                ((boolean[])other)[0] = false;
                ((PopupWindow) this.target).dismiss();
                return;
            case 3:
                ((IconLongClickListener) this.target).owner.onClick((View)other);
                return;
            case 4:
                ((ViewGroup)other).removeView((CenterSettingGuide)target);
                return;
            default:
                // Any mode not listed, e.g. 5 or -1, lands here; other must be a Context and
                // target a MaterialDialog.
                LauncherSetting.rate((Context)other);
                ((MaterialDialog) this.target).dismiss();
                return;
            case 0:
                launcher = (Launcher)target;
                if (Launcher.noticeContainerOf(launcher) != null) {
                    Launcher.noticeContainerOf(launcher).removeView(launcher.hideAppNotice);
                    // Nulling the field drops the launcher's reference to the detached notice.
                    launcher.hideAppNotice = null;
                }
                // A ticked box stores false under is_show_hide_app_notice, turning the notice off;
                // an unticked box stores nothing.
                if (((CheckBox) this.other).isChecked()) {
                    PreferenceHelper.getInstance(launcher).putBoolean(PreferenceHelper.getPrefsName(launcher), "is_show_hide_app_notice", false);
                    return;
                }
                return;
        }
    }
}
