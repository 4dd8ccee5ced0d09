/*
 * Turns a JSON array of posts into ObjPost items holding the id, the rendered title and the
 * featured image URL.
 */
package com.mivanix.API;

import android.content.Context;

import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Parse {
    public static List<ObjPost> getPost(Context context, String json) throws JSONException {
        List<ObjPost> lst = new ArrayList<>();
        JSONArray arr = new JSONArray(json);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            // id and title.rendered are required, and a missing one throws JSONException to the
            // caller; a missing image becomes an empty string.
            lst.add(new ObjPost(o.getInt("id"), o.getJSONObject("title").getString("rendered"),
                    o.optString("featured_image_url", "")));
        }
        return lst;
    }
}
