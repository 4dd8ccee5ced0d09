/*
 * Vendor record parsed from the stores JSON, with helpers that list distinct cities and filter
 * vendors by a city saved in Pref. GetList builds the objects and GetCityList gives the cities to
 * choose from. setCityFilter saves a choice, and FilterVendors applies it on later calls.
 * Serializable, so a vendor can travel in an Intent or Bundle.
 */
package com.mivanix.FeaturesZone.Dokan.Objects;

import android.content.Context;

import com.mivanix.AppSetting.pref.Pref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ObjVendor implements java.io.Serializable {
    private static final String PREF_CITY = "pref_dokan_city_filter";
    private int store_id;
    private String name, icon, city;
    private float rating;

    public static List<ObjVendor> GetList(String json) {
        List<ObjVendor> lst = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                ObjVendor v = new ObjVendor();
                // id is required. A missing or non-numeric id throws, the catch below stops
                // parsing, and the vendors read so far are returned.
                v.store_id = o.getInt("id");
                v.name = o.optString("store_name");
                v.icon = o.optString("gravatar");
                JSONObject address = o.optJSONObject("address");
                // A missing address gives an empty city, and trimming makes " A " and "A" filter
                // as one city.
                v.city = address == null ? "" : address.optString("city").trim();
                JSONObject rating = o.optJSONObject("rating");
                // The rating is read from rating.rating and is 0 when absent.
                v.rating = rating == null ? 0 : (float) rating.optDouble("rating", 0);
                lst.add(v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lst;
    }

    public static List<String> GetCityList(List<ObjVendor> vendors) {
        List<String> cities = new ArrayList<>();
        for (ObjVendor v : vendors) {
            // Empty cities are skipped, and each city appears once, in first-seen order.
            if (!v.city.equals("") && !cities.contains(v.city))
                cities.add(v.city);
        }
        return cities;
    }

    public static List<ObjVendor> FilterVendors(Context context, List<ObjVendor> vendors) {
        String city = getCurrentCityFilter(context);
        // No saved city means no filter; a copy is returned so changing it leaves the input list
        // alone.
        if (city.equals(""))
            return new ArrayList<>(vendors);
        List<ObjVendor> lst = new ArrayList<>();
        for (ObjVendor v : vendors) {
            if (v.city.equals(city))
                lst.add(v);
        }
        return lst;
    }

    public static String getCurrentCityFilter(Context context) {
        return new Pref(context).GetValue(PREF_CITY, "");
    }

    public static void setCityFilter(String city, Context context) {
        new Pref(context).SetValue(PREF_CITY, city);
    }

    public int get_store_id() {
        return store_id;
    }

    public String get_Name() {
        return name;
    }

    public String get_Icon() {
        return icon;
    }

    public String get_City() {
        return city;
    }

    public float get_Rating() {
        return rating;
    }
}
