/*
 * Chooses RTL or LTR layout and text direction from the language in the shared App_Setting, which
 * defaults to "en".
 */
package com.mivanix.FeaturesZone.Language.Helper;

import android.content.Context;
import android.view.View;

import com.mivanix.AppSetting.App_Setting;

public class MyDirection {
    private final Context context;
    private final String language;

    public MyDirection(Context context) {
        this.context = context;
        // The language is read once here, so settings loaded after construction don't reach this
        // instance.
        this.language = new App_Setting().GetValue("language", "en");
    }

    public Context Init() {
        return context;
    }

    private boolean isRtl() {
        // Only "fa" and "ar" count as right-to-left; any other code, including the "en" default,
        // is LTR.
        return language.equals("fa") || language.equals("ar");
    }

    public int GetLayoutDirection() {
        return isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }

    public int GetTextDirection() {
        return isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR;
    }
}
