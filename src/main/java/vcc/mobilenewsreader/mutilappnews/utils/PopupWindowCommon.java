package vcc.mobilenewsreader.mutilappnews.utils;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The one popup window shown over the article (theme and text size choices). init replaces it;
 * getInstance is null until the first init.
 */
public class PopupWindowCommon extends PopupWindow {
    private static PopupWindowCommon instance;

    private PopupWindowCommon(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public static void init(View contentView, int width, int height, boolean focusable) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = new PopupWindowCommon(contentView, width, height, focusable);
    }

    public static PopupWindowCommon getInstance() {
        return instance;
    }

    public boolean isShowingPopup() {
        return isShowing();
    }
}
