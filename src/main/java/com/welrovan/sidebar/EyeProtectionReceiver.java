package com.welrovan.sidebar;

import static java.util.Calendar.*;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.Calendar;

import eyesettings.EyeProtectionSettings;

/** Turns eye protection on and off at the scheduled times, then sets the next day's alarm. */
public class EyeProtectionReceiver extends BroadcastReceiver {
    static final String START = "com.welrovan.sidebar.EYE_PROTECTION_START";
    static final String END = "com.welrovan.sidebar.EYE_PROTECTION_END";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns without rescheduling, so once timing is off each alarm fires at most once more.
        if (!EyeProtectionSettings.isTimingOn(context)) {
            return;
        }
        // Any action other than START turns protection off.
        boolean on = START.equals(intent.getAction());
        // not on the day it was switched off by hand
        if (!on || PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_eye_protection_mode_regular_tag", 0) != getInstance().get(DAY_OF_MONTH)) {
            EyeProtectionSettings.setEyeProtectionOn(context, on);
            if (on) {
                new ColorFilterService.Control(context).start();
            } else {
                new ColorFilterService.Control(context).stop();
            }
        }
        // Rescheduled even when the day was skipped, so the alarm chain continues.
        schedule(context);
    }

    static void schedule(Context context) {
        alarm(context, START, EyeProtectionSettings.getStartTime(context));
        alarm(context, END, EyeProtectionSettings.getEndTime(context));
    }

    /** Sets the alarm for the next time the "H:mm" time comes. */
    private static void alarm(Context context, String action, String time) {
        Calendar at = getInstance();
        // "22:15" gives 1335 minutes, which lenient MINUTE turns into 22:15 today.
        at.set(HOUR_OF_DAY, 0);
        at.set(MINUTE, EyeProtectionSettings.minutes(time)); // lenient: rolls over into hours
        at.set(SECOND, 0);
        at.set(MILLISECOND, 0);
        // A time equal to or before now moves to tomorrow, so the alarm is always in the future.
        // Adding a day at year end rolls into the next year.
        if (!at.after(getInstance())) {
            at.add(DAY_OF_YEAR, 1);
        }
        // Both alarms use request code 0. Their different actions keep the START and END
        // PendingIntents apart, and each reschedule replaces only its own alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                new Intent(action, null, context, EyeProtectionReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // a 10 minute window needs no exact alarm grant
        context.getSystemService(AlarmManager.class)
                .setWindow(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), 600000, operation);
    }
}
