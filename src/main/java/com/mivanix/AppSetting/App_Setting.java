/*
 * Holds the app's settings JSON in one static object shared by every instance, with typed lookups
 * and a status-bar brightness check.
 */
package com.mivanix.AppSetting;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.mivanix.AppSetting.pref.Pref;

import org.json.JSONException;
import org.json.JSONObject;

public class App_Setting {
    /**
     * Static, so loading through one constructor changes what every other instance reads,
     * including new App_Setting().
     */
    private static JSONObject setting = new JSONObject();

    public App_Setting(String json) {
        // Null, empty or invalid JSON keeps whatever settings were loaded before.
        if (json == null || json.equals(""))
            return;
        try {
            setting = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public App_Setting(Context context) {
        this(new Pref(context).GetValue("pref_jsonsetting", ""));
    }

    public App_Setting() {
    }

    public JSONObject GetJson() {
        return setting;
    }

    public int GetValue(String key, int def) {
        return setting.optInt(key, def);
    }

    public String GetValue(String key, String def) {
        return setting.optString(key, def);
    }

    public static boolean ColorStatusbarIsLight(Context context) {
        int color = Color.parseColor("#" + new Pref(context).GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600"));
        // A luminance above 0.5 counts as a light colour.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
