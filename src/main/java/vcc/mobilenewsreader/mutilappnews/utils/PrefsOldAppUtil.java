package vcc.mobilenewsreader.mutilappnews.utils;

import android.content.Context;

/**
 * Preferences left by the previous version of the app, read once to carry settings over.
 */
public class PrefsOldAppUtil extends PrefsUtil {
    private static PrefsOldAppUtil instance;

    private PrefsOldAppUtil(Context context) {
        super(context, "old_app_prefs");
    }

    public static synchronized PrefsOldAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsOldAppUtil(context);
        }
        return instance;
    }
}
