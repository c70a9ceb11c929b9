/*
 * An empty listener interface that declares no methods.
 */
package com.jallevia.launcher;

public interface SetDefaultLauncherDialog$OnGoButtonOnclickListener {
}
