package com.mivanix.FeaturesZone.UserAccount.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in customer, as stored in Pref under pref_infologin2 (sign-in itself is not part of this app's code).
 */
public class ObjCustomer {
    private int id;

    public static ObjCustomer GetCustomer(String json) {
        ObjCustomer c = new ObjCustomer();
        try {
            c.id = new JSONObject(json).getInt("id");
        } catch (JSONException e) {
            c.id = 0;
        }
        return c;
    }

    public int GetId() {
        return id;
    }
}
