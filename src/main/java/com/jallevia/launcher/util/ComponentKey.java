/*
 * Pairs a component with a user; as a record, equality compares both fields.
 */
package com.jallevia.launcher.util;

import android.content.ComponentName;

import com.jallevia.launcher.compat.UserHandleCompat;

public record ComponentKey(ComponentName componentName, UserHandleCompat user) {
}
