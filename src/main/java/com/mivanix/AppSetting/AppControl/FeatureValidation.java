package com.mivanix.AppSetting.AppControl;

import com.mivanix.AppSetting.App_Setting;

import org.json.JSONArray;

/**
 * Purchased features: a feature is on only when the app's settings list it under "features".
 */
public class FeatureValidation {
    public static boolean isValid(String feature) {
        JSONArray features = new App_Setting().GetJson().optJSONArray("features");
        if (features == null)
            return false;
        for (int i = 0; i < features.length(); i++) {
            if (feature.equals(features.optString(i)))
                return true;
        }
        return false;
    }
}
