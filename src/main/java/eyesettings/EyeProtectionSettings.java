/*
 * Reads and writes eye protection state in the app's default SharedPreferences: the on flag, the
 * timing flag, and start and end times stored as "H:mm" strings. Also parses those strings into
 * minutes after midnight. Writes use apply, so each new value is visible in memory at once and
 * reaches disk in the background. Both flags read as false until they are set.
 */
package eyesettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EyeProtectionSettings {
    public static final String START_TIME = "pref_protection_start_time";
    public static final String END_TIME = "pref_protection_end_time";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setEyeProtectionOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("pref_eye_protection", on).apply();
    }

    public static boolean isEyeProtectionOn(Context context) {
        return prefs(context).getBoolean("pref_eye_protection", false);
    }

    public static boolean isTimingOn(Context context) {
        return prefs(context).getBoolean("pref_protection_timing", false);
    }

    public static String getStartTime(Context context) {
        return prefs(context).getString(START_TIME, "22:00");
    }

    public static String getEndTime(Context context) {
        // The default "7:00" has a one-digit hour, so stored times need not be zero padded.
        return prefs(context).getString(END_TIME, "7:00");
    }

    public static void setTime(Context context, String key, String time) {
        // Stores the string under key as given, without any check; callers pass START_TIME or
        // END_TIME.
        prefs(context).edit().putString(key, time).apply();
    }

    /** Minutes after midnight of an "H:mm" time. */
    public static int minutes(String time) {
        String[] parts = time.split(":");
        // "7:05" gives 7 * 60 + 5 = 425. A string with no colon throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException. Anything
        // after a second colon is ignored.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
