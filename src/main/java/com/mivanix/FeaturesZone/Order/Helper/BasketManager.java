/*
 * Each change reads the stored JSON, edits one entry, writes it back and runs every registered
 * listener. Entries are keyed by product id and variation id. The add and subtract methods both
 * end in forceChangeQuantity, so the limits apply to them too.
 */
package com.mivanix.FeaturesZone.Order.Helper;

import android.content.Context;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket, kept in Pref: quantity per product (and variation), within the product's min and max.
 */
public class BasketManager {
    /**
     * Static, so listeners hear changes made through any BasketManager instance; each listener
     * must be removed when it is no longer needed.
     */
    private static final List<Runnable> listeners = new ArrayList<>();
    private final Pref pref;

    public BasketManager(Context context) {
        pref = new Pref(context);
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private JSONObject basket() {
        try {
            return new JSONObject(pref.GetValue("pref_basket", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String key(ObjProduct p, int variationId) {
        // Product 42 with variation 0 gives the key 42-0.
        return p.getId() + "-" + variationId;
    }

    public int getQuantity(ObjProduct p, int variationId) {
        return basket().optInt(key(p, variationId), 0);
    }

    public void addOneUnitBasket(ObjProduct p, int variationId) {
        forceChangeQuantity(p, variationId, getQuantity(p, variationId) + 1);
    }

    public void subOneUnitBasket(ObjProduct p, int variationId) {
        int q = getQuantity(p, variationId) - 1;
        // Dropping below the minimum removes the item, e.g. with min 2 a quantity of 2 becomes 1,
        // so 0 is passed and the entry goes.
        forceChangeQuantity(p, variationId, q < p.getMinBasketQuantity() ? 0 : q);
    }

    // 0 takes the product out; else the quantity is kept within min..max
    public void forceChangeQuantity(ObjProduct p, int variationId, int quantity) {
        JSONObject b = basket();
        if (quantity <= 0) {
            b.remove(key(p, variationId));
        } else {
            // For example, 3 with a min of 5 becomes 5; a max of 0 or less means no upper limit.
            quantity = Math.max(quantity, p.getMinBasketQuantity());
            if (p.getMaxBasketQuantity() > 0)
                quantity = Math.min(quantity, p.getMaxBasketQuantity());
            try {
                b.put(key(p, variationId), quantity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pref.SetValue("pref_basket", b.toString());
        // Iterating a copy lets a listener add or remove listeners while it runs.
        for (Runnable l : new ArrayList<>(listeners))
            l.run();
    }
}
