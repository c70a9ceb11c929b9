// Stand-in replacement for the Play services wrapper that starts a service (not on Maven Central).
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    public static void x(Context c, Intent intent) {
        c.startService(intent);
    }
}
