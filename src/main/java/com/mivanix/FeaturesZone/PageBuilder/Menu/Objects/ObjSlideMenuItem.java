package com.mivanix.FeaturesZone.PageBuilder.Menu.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu item from the settings' "menu": action 0 is a separator, 1 the vendors, 2 a category's products,
 * 3 a category's posts (value: the category).
 */
public class ObjSlideMenuItem {
    private int action;
    private String title, pic, value;

    public static List<ObjSlideMenuItem> GetList(JSONArray arr) {
        List<ObjSlideMenuItem> lst = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            ObjSlideMenuItem item = new ObjSlideMenuItem();
            item.action = o.optInt("action");
            item.title = o.optString("title");
            item.pic = o.optString("pic");
            item.value = o.optString("value");
            lst.add(item);
        }
        return lst;
    }

    public int GetAction() {
        return action;
    }

    public String GetTitle() {
        return title;
    }

    public String GetPic() {
        return pic;
    }

    public String GetValue() {
        return value;
    }
}
