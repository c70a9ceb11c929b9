/*
 * Saves a picked time under a preference key, shows it in the matching SwitchView row, and
 * reschedules the alarms through the activity when timing is on. Key and row id are fixed for each
 * instance, which lets a subclass reuse onTimeSet for another time.
 */
package timepicker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.model.x.launcher.R;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.sidebar.view.SwitchView;

import eyesettings.EyeProtectionSettings;

/** Saves and shows the picked start time; EndTimeSetListener reuses it for the end time. */
public class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private final EyeProtectionActivity activity;
    private final String key;
    private final int rowId;

    public StartTimeSetListener(EyeProtectionActivity activity) {
        this(activity, EyeProtectionSettings.START_TIME, R.id.eye_turn_on_time);
    }

    /**
     * Package-private, so only code in this package can pick a different key and row.
     */
    StartTimeSetListener(EyeProtectionActivity activity, String key, int rowId) {
        this.activity = activity;
        this.key = key;
        this.rowId = rowId;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Pads minutes but not hours: 7 and 5 give "7:05", 22 and 30 give "22:30". This is the
        // "H:mm" form that EyeProtectionSettings.minutes parses.
        String time = hourOfDay + (minute < 10 ? ":0" : ":") + minute;
        EyeProtectionSettings.setTime(activity, key, time);
        ((SwitchView) activity.findViewById(rowId)).timeTv.setText(time);
        // Saving happens first, so the schedule reads the new time; alarms are set only while
        // timing is on.
        if (EyeProtectionSettings.isTimingOn(activity)) {
            activity.scheduleTiming();
        }
    }
}
