/*
 * Saves the tidy-icon option whenever a box is toggled: the new state goes under
 * "tidy_icon_with_rarely" and is copied onto the stored checkbox.
 */
package com.jallevia.launcher;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import prefs.PreferenceHelper;

final class TidyIconCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Launcher owner;

    final CheckBox tidyIconWithRarely;

    public TidyIconCheckedListener(Launcher launcher, CheckBox checkBox) {
        owner = launcher;
        tidyIconWithRarely = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PreferenceHelper.getInstance(this.owner).putBoolean(PreferenceHelper.getPrefsName(this.owner), "tidy_icon_with_rarely", checked);
        // If this listener sits on that same box, setChecked with an unchanged value does not fire
        // it again.
        this.tidyIconWithRarely.setChecked(checked);
    }
}
