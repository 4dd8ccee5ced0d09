/*
 * Wraps one private SharedPreferences file named pref for string values; the font getters return
 * Typeface.DEFAULT for any context.
 */
package com.mivanix.AppSetting.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

public class Pref {
    private final SharedPreferences sp;

    public Pref(Context context) {
        sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public String GetValue(String key, String def) {
        return sp.getString(key, def);
    }

    public void SetValue(String key, String value) {
        // apply writes to disk in the background, while later reads already see the new value.
        sp.edit().putString(key, value).apply();
    }

    public static Typeface GetFontApp(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface GetFontAwesome(Context context) {
        return Typeface.DEFAULT;
    }
}
