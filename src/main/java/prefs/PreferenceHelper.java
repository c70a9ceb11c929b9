/*
 * A thin wrapper that writes booleans and ints into a named SharedPreferences file of its Context.
 * getInstance builds a new helper on every call, and the helpers share no state.
 */
package prefs;

import android.content.Context;

public class PreferenceHelper {
    private final Context context;

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    /** The default SharedPreferences file, so every key of the app lands in one file. */
    public static String getPrefsName(Context context) {
        // For package p this gives "p_preferences", the name PreferenceManager uses for the
        // default file.
        return context.getPackageName() + "_preferences";
    }

    public void putBoolean(String prefName, String key, boolean value) {
        // Mode 0 is MODE_PRIVATE; apply writes in the background.
        context.getSharedPreferences(prefName, 0).edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String prefName, String key) {
        context.getSharedPreferences(prefName, 0).edit().putInt(key, value).apply();
    }
}
