/*
 * Reuses the save, show and reschedule steps of StartTimeSetListener for the end time, with the
 * END_TIME key and the end-time row.
 */
package timepicker;

import com.model.x.launcher.R;
import com.welrovan.sidebar.EyeProtectionActivity;

import eyesettings.EyeProtectionSettings;

public class EndTimeSetListener extends StartTimeSetListener {
    public EndTimeSetListener(EyeProtectionActivity activity) {
        super(activity, EyeProtectionSettings.END_TIME, R.id.eye_end_time);
    }
}
