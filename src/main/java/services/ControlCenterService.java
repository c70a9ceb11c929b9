package services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import controlcenter.ControlCenterBinder;

/** Runs the control center while its preference is on. */
public class ControlCenterService extends Service {
    /** 1 while the control center runs, else 0. */
    public static int sStatus;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder wrapping this same service.
        return new ControlCenterBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        update();
        // START_STICKY has the system restart the service after it is killed. The intent is not
        // read, so a null one on restart does no harm.
        return START_STICKY;
    }

    /** Applies the on/off preference; off stops the service. */
    public void update() {
        // With no saved preference the default is true, so the control center runs.
        sStatus = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("control_center_enable", true) ? 1 : 0;
        if (sStatus == 0) {
            stopSelf();
        }
    }
}
