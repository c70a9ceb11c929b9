/*
 * A Binder that hands local clients the ControlCenterService instance it was built with.
 */
package controlcenter;

import android.os.Binder;

import services.ControlCenterService;

public class ControlCenterBinder extends Binder {
    public final ControlCenterService service;

    public ControlCenterBinder(ControlCenterService service) {
        this.service = service;
    }
}
