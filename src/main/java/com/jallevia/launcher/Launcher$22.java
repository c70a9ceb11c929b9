package com.jallevia.launcher;

import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jallevia.launcher.setting.data.SettingData;

import prefs.PreferenceHelper;

/**
 * Stores the new checked state and mirrors it on the held checkbox, which may be a different view
 * from the one that changed.
 */
final class Launcher$22 implements CompoundButton.OnCheckedChangeListener {
    final Launcher owner;

    final CheckBox tidyIconWithRarely;

    public Launcher$22(Launcher launcher, CheckBox checkBox) {
        owner = launcher;
        tidyIconWithRarely = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Uri uri = SettingData.URI_KK_WORKSPACESCREENS_UNNOTIFY;
        PreferenceHelper.getInstance(this.owner).putBoolean(PreferenceHelper.getPrefsName(this.owner), "tidy_icon_with_rarely", checked);
        this.tidyIconWithRarely.setChecked(checked);
    }
}
