/*
 * A one-shot service connection. Once bound, it starts the control-center service through the
 * launcher's intent, asks it to update when the binder is a ControlCenterBinder, and then unbinds
 * itself.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import controlcenter.ControlCenterBinder;

final class ControlCenterConnection implements ServiceConnection {
    final Launcher owner;

    public ControlCenterConnection(Launcher launcher) {
        owner = launcher;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        final Launcher launcher = this.owner;
        // Both branches start the service; the type check only decides whether update() is called.
        if (iBinder instanceof ControlCenterBinder) {
            launcher.startService(Launcher.controlCenterIntentOf(launcher));
            final ControlCenterBinder binder = (ControlCenterBinder) iBinder;
            try {
                binder.service.update();
            } catch (Exception ex) {
            }
        }
        else {
            launcher.startService(Launcher.controlCenterIntentOf(launcher));
        }
        // Unbinding inside the callback makes each bind a single use, while the started service
        // keeps running on its own.
        launcher.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
