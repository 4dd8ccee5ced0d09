/*
 * Parses a JSON array of products or categories from the shop server into read-only objects.
 * GetList reads each entry with a default for every field except id, which is required. When
 * categories is true, the type is forced to "category" and the picture comes from the single
 * "image" object instead of the first of "images". Basket limits are normalised here, so callers
 * can rely on a minimum of at least 1.
 */
package com.mivanix.FeaturesZone.Product.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ObjProduct {
    private int id, minBasketQuantity, maxBasketQuantity;
    private String name, type, price, regularPrice, permalink, image, storeName, description;

    /**
     * Throws JSONException if the text isn't an array, an entry isn't an object, or an entry lacks
     * an int id; nothing is returned then, so one bad entry loses the whole list.
     */
    public static List<ObjProduct> GetList(String json, boolean categories) throws JSONException {
        List<ObjProduct> lst = new ArrayList<>();
        JSONArray arr = new JSONArray(json);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            ObjProduct p = new ObjProduct();
            p.id = o.getInt("id");
            p.name = o.optString("name");
            p.type = categories ? "category" : o.optString("type", "simple");
            p.price = o.optString("price");
            p.regularPrice = o.optString("regular_price");
            p.permalink = o.optString("permalink");
            p.description = o.optString("description");
            JSONObject store = o.optJSONObject("store");
            // A missing store gives an empty store name.
            p.storeName = store == null ? "" : store.optString("shop_name");
            JSONArray images = o.optJSONArray("images");
            // For example, images [{src:a},{src:b}] gives a, while a missing or empty images array
            // gives an empty image.
            JSONObject img = categories ? o.optJSONObject("image")
                    : images == null || images.length() == 0 ? null : images.getJSONObject(0);
            p.image = img == null ? "" : img.optString("src");
            // An absent min_quantity gives 1, and 0 or a negative value is raised to 1; 2 stays 2,
            // as in ProductTest's basket check.
            p.minBasketQuantity = Math.max(1, o.optInt("min_quantity", 1));
            // An absent max_quantity gives 0.
            p.maxBasketQuantity = o.optInt("max_quantity", 0);
            lst.add(p);
        }
        return lst;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getImage() {
        return image;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDescription() {
        return description;
    }

    public int getMinBasketQuantity() {
        return minBasketQuantity;
    }

    // 0: no upper limit
    public int getMaxBasketQuantity() {
        return maxBasketQuantity;
    }
}
