/*
 * Holds one compile-time flag, fixed here to false.
 */
package com.jallevia.launcher;

public class Utilities {
    public static final boolean IS_OS14_LAUNCHER = false;
}
