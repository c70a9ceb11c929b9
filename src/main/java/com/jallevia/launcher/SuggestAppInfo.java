package com.jallevia.launcher;

/** An app offered in the apps view; a tap opens its market page. */
public class SuggestAppInfo {
    public final CharSequence title;
    /**
     * Mode 1 of LauncherClickListener passes this unchanged to AppUtil.gotoGooglePlayByUrl.
     */
    public final String mMarketUrl;

    public SuggestAppInfo(CharSequence title, String marketUrl) {
        this.title = title;
        mMarketUrl = marketUrl;
    }
}
