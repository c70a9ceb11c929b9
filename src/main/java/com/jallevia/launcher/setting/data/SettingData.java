package com.jallevia.launcher.setting.data;

import android.net.Uri;

public class SettingData {
    public static final Uri URI_KK_WORKSPACESCREENS_UNNOTIFY =
            Uri.parse("content://com.model.x.launcher.settings/workspaceScreens?notify=false");
}
