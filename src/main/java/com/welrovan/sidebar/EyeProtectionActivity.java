/*
 * Sets up the eye protection screen. onCreate loads the on/off state, the timing flag and the
 * start and end times from EyeProtectionSettings into SwitchView rows. Each row is tagged with its
 * own view id and this activity as its SwitchCallback. Helpers open overlay permission pages, test
 * whether the current time falls inside the protection window, and schedule the on/off alarms
 * through EyeProtectionReceiver.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.model.x.launcher.R;
import com.welrovan.sidebar.view.SwitchView;

import java.util.Calendar;

import callback.SwitchCallback;
import eyesettings.EyeProtectionSettings;

public class EyeProtectionActivity extends Activity implements SwitchCallback {
    public boolean eyeProtectionOn;
    public SwitchView eyeProtectionSwitch;
    public SwitchView timingSwitch;
    // false: the service keeps the tint after this screen closes, as the alarms do
    public boolean useLayerView;
    public LayerView layerView;
    public ColorFilterService.Control colorFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection_activity);
        layerView = new LayerView(this);
        colorFilter = new ColorFilterService.Control(this);
        // These lookups must come after setContentView, because findViewById needs the inflated
        // layout.
        eyeProtectionSwitch = row(R.id.eye_protection_switch);
        timingSwitch = row(R.id.eye_protection_timing_switch);
        eyeProtectionOn = EyeProtectionSettings.isEyeProtectionOn(this);
        eyeProtectionSwitch.setChecked(eyeProtectionOn);
        timingSwitch.setChecked(EyeProtectionSettings.isTimingOn(this));
        row(R.id.eye_turn_on_time).timeTv.setText(EyeProtectionSettings.getStartTime(this));
        row(R.id.eye_end_time).timeTv.setText(EyeProtectionSettings.getEndTime(this));
    }

    private SwitchView row(int id) {
        // A missing id yields null here, and the next line then throws a NullPointerException.
        SwitchView row = findViewById(id);
        row.switchId = id;
        row.listener = this;
        return row;
    }

    public void showMiuiPermissionGuide() {
        // Starts whatever activity handles this vendor action, passing this package name as an
        // extra.
        startActivity(new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", getPackageName()));
    }

    public void requestOverlayPermission() {
        // The "package:" data opens the overlay permission page for this app.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
    }

    /** Whether now is between the start and end times, across midnight too. */
    public boolean isInProtectionTime() {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, e.g. 23:30 gives 1410.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = EyeProtectionSettings.minutes(EyeProtectionSettings.getStartTime(this));
        int end = EyeProtectionSettings.minutes(EyeProtectionSettings.getEndTime(this));
        // Example: start 22:00 is 1320 and end 7:00 is 420; since start > end the window wraps
        // midnight. 23:30 (1410) passes minute >= start, 6:59 (419) passes minute < end, and 12:00
        // fails both. When start equals end, the first branch makes the window empty.
        return start <= end ? minute >= start && minute < end : minute >= start || minute < end;
    }

    public void scheduleTiming() {
        // Delegates, so this screen and the receiver set the same alarms.
        EyeProtectionReceiver.schedule(this);
    }
}
