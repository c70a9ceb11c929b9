/*
 * Wraps a UserHandle; myUserHandle wraps the handle of the calling process.
 */
package com.jallevia.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

public record UserHandleCompat(UserHandle user) {
    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }
}
