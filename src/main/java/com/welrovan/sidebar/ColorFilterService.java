/*
 * Shows the tint overlay for as long as the service lives: onCreate adds a LayerView and onDestroy
 * removes it. Control starts and stops the service by explicit intent from any Context. Binding is
 * refused.
 */
package com.welrovan.sidebar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Holds the tint while it runs, so it stays when the screen closes. */
public class ColorFilterService extends Service {
    LayerView layerView;

    @Override
    public void onCreate() {
        // Built in onCreate because the service's Context is attached only after construction.
        layerView = new LayerView(this);
        layerView.show();
    }

    @Override
    public void onDestroy() {
        layerView.hide();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means bind calls get nothing back, so the service runs only as a started
        // service.
        return null;
    }

    public static class Control {
        private final Context context;

        public Control(Context context) {
            this.context = context;
        }

        public void start() {
            // Repeated starts reuse the one running instance and onCreate runs only the first
            // time, so the overlay is added once.
            context.startService(new Intent(context, ColorFilterService.class));
        }

        public void stop() {
            context.stopService(new Intent(context, ColorFilterService.class));
        }
    }
}
