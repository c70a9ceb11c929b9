/*
 * Robolectric tests for the eye-protection screen. start() seeds the default preferences with a
 * period relative to the current time, a timing flag and a color-layer value, grants overlay
 * permission and builds the activity, so every test must call it first before using the activity
 * field. Tests click a row's inner content view and then check four things: the on/off state read
 * back through EyeProtectionSettings, services recorded as started or stopped by the shadow
 * application, views added to the shadow window manager, and alarms held by the shadow alarm
 * manager.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.model.x.launcher.R;
import com.welrovan.sidebar.view.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.util.Calendar;
import java.util.List;

import eyesettings.EyeProtectionSettings;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionActivityTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Day of month read when the test instance is created; it is compared with
     * "pref_eye_protection_mode_regular_tag", which the activity sets to this day when protection
     * is switched off by hand.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private EyeProtectionActivity activity;

    /** Opens the screen with a period from startIn to endIn minutes from now. */
    private void start(int startIn, int endIn, boolean timing) {
        // Granted before the activity is built so the first click finds the permission; the
        // permission test revokes it after setup.
        ShadowSettings.setCanDrawOverlays(true);
        // commit() writes synchronously, so the values are stored before setup() lets the activity
        // read them; color layer 3 lets the first test see it reset to 0.
        prefs.edit().putString(EyeProtectionSettings.START_TIME, inMinutes(startIn))
                .putString(EyeProtectionSettings.END_TIME, inMinutes(endIn))
                .putBoolean("pref_protection_timing", timing).putInt("pref_desktop_color_layer", 3).commit();
        activity = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
    }

    /**
     * Formats the time now plus the given minutes as "H:mm", with the hour unpadded and the minute
     * padded, e.g. 9:05 plus 60 gives "10:05"; the date is dropped, so 00:30 minus 60 gives
     * "23:30".
     */
    private static String inMinutes(int minutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        return String.format("%d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    private void click(int rowId) {
        // The click goes to the eye_content child inside the row, not to the row view itself.
        activity.findViewById(rowId).findViewById(R.id.eye_content).performClick();
    }

    private boolean on() {
        return EyeProtectionSettings.isEyeProtectionOn(activity);
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) shadowOf(activity.getSystemService(WindowManager.class))).getViews();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void mainSwitchShowsAndRemovesTheTint() {
        // The period runs from an hour ago to an hour ahead, so the current time falls inside it.
        start(-60, 60, true);
        assertEquals("Eye protection", activity.eyeProtectionSwitch.titleTv.getText().toString());
        click(R.id.eye_protection_switch);
        assertTrue(on());
        assertEquals(0, prefs.getInt("pref_desktop_color_layer", -1));
        assertEquals(ColorFilterService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // Switching off by hand stops the service, stores today's day as the tag and shows a
        // toast.
        click(R.id.eye_protection_switch);
        assertFalse(on());
        assertNotNull(app.getNextStoppedService());
        assertEquals(today, prefs.getInt("pref_eye_protection_mode_regular_tag", 0));
        assertNotNull(ShadowToast.getLatestToast());

        // Robolectric only records service starts, so the service is built here to check that
        // create adds its layer view to the window manager and destroy removes it.
        ServiceController<ColorFilterService> service = Robolectric.buildService(ColorFilterService.class).create();
        assertTrue(windows().contains(service.get().layerView));
        service.destroy();
        assertFalse(windows().contains(service.get().layerView));

        activity.useLayerView = true;
        click(R.id.eye_protection_switch);
        assertTrue(windows().contains(activity.layerView));
        click(R.id.eye_protection_switch);
        assertFalse(windows().contains(activity.layerView));
    }

    @Test
    public void missingPermissionIsAskedForAndSwitchGoesBackOff() {
        start(-60, 60, false);
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.eye_protection_switch);
        // With the permission missing, the click opens the overlay-permission settings screen for
        // this package, and both the switch and the stored state stay off.
        Intent asked = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        assertFalse(activity.eyeProtectionSwitch.checked || on());

        // With the Xiaomi brand and the app-op ignored, a different screen is started, one that
        // carries the package name as "extra_pkgname".
        ShadowBuild.setBrand("Xiaomi");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(R.id.eye_protection_switch);
        assertEquals(activity.getPackageName(), app.getNextStartedActivity().getStringExtra("extra_pkgname"));
        assertFalse(activity.eyeProtectionSwitch.checked);

        activity.eyeProtectionSwitch.setActive(false);
        click(R.id.eye_protection_switch);
        // Earlier calls have already drained the started-activity queue, so null here means the
        // inactive switch started nothing.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void timingSwitchSchedulesAlarmsAndShowsMainSwitchOn() {
        start(-60, 60, false);
        // Turning timing on while the current time is inside the period also shows the main switch
        // as checked, and it schedules two alarms, the first in the future.
        click(R.id.eye_protection_timing_switch);
        assertTrue(EyeProtectionSettings.isTimingOn(activity));
        assertTrue(activity.eyeProtectionSwitch.checked);
        assertEquals(2, alarms().size());
        assertTrue(alarms().get(0).triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void timeRowsPickAndSaveTimes() {
        start(-60, 60, true);
        int[] rows = {R.id.eye_turn_on_time, R.id.eye_end_time};
        for (int i = 0; i < 2; i++) {
            click(rows[i]);
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            ShadowTimePickerDialog shown = shadowOf(picker);
            // For i = 0 the start row is expected to preset the picker to inMinutes(-60), and for
            // i = 1 the end row to inMinutes(60).
            assertEquals(inMinutes(120 * i - 60), String.format("%d:%02d", shown.getHourOfDay(), shown.getMinute()));
            assertTrue(shown.getIs24HourView());
            // This sets 6:05 and then 6:06; the positive button saves the time and the row shows
            // it with the minute padded.
            picker.updateTime(6, 5 + i);
            picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
            assertEquals("6:0" + (5 + i), ((SwitchView) activity.findViewById(rows[i])).timeTv.getText().toString());
        }
        assertEquals("6:05", EyeProtectionSettings.getStartTime(activity));
        assertEquals("6:06", EyeProtectionSettings.getEndTime(activity));
        assertEquals(2, alarms().size()); // rescheduled, as timing is on
    }

    @Test
    public void scheduledStartAndEndSwitchProtection() {
        // The period starts an hour ahead, so turning timing on schedules alarms without turning
        // protection on.
        start(60, 120, false);
        click(R.id.eye_protection_timing_switch);
        Intent startIntent = shadowOf(alarms().get(0).operation).getSavedIntent();
        Intent endIntent = shadowOf(alarms().get(1).operation).getSavedIntent();
        assertEquals(EyeProtectionReceiver.START, startIntent.getAction());
        EyeProtectionReceiver receiver = new EyeProtectionReceiver();

        // When the tag equals today, the start broadcast is ignored and no service is started.
        prefs.edit().putInt("pref_eye_protection_mode_regular_tag", today).commit();
        receiver.onReceive(activity, startIntent);
        assertFalse(on());
        assertNull(app.getNextStartedService());
        // Clearing the tag lets the same start broadcast turn protection on; the end broadcast
        // then turns it off and stops the service.
        prefs.edit().putInt("pref_eye_protection_mode_regular_tag", 0).commit();
        receiver.onReceive(activity, startIntent);
        assertTrue(on());
        assertNotNull(app.getNextStartedService());
        receiver.onReceive(activity, endIntent);
        assertFalse(on());
        assertNotNull(app.getNextStoppedService());
    }
}
