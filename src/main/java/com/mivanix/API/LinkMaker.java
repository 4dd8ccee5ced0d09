/*
 * Builds the site's REST endpoint URLs from the site_url string resource, and the form fields for
 * a store review. Every URL starts from base, so changing the resource moves all of them.
 */
package com.mivanix.API;

import android.content.Context;

import com.camikala.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkMaker {
    private static String base(Context context) {
        return context.getResources().getString(R.string.site_url) + "/wp-json";
    }

    public static String getSetting(Context context) {
        return base(context) + "/app/v1/settings";
    }

    public static String getVendor(Context context) {
        return base(context) + "/dokan/v1/stores";
    }

    public static String Post_Send_CntVendor(Context context) {
        return base(context) + "/dokan/v1/store-review";
    }

    /**
     * A LinkedHashMap keeps insertion order, so FetchData writes the form fields in exactly this
     * order.
     */
    public static Map<String, String> ValuePair_Send_CntVendor(String customerId, String rating, String subject,
                                                               String content, String storeId) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("customer_id", customerId);
        values.put("rating", rating);
        values.put("title", subject);
        values.put("content", content);
        values.put("store_id", storeId);
        return values;
    }

    // page counts from 0 here, the server's from 1
    public static String getPostLINK(Context context, int perPage, int page) {
        // For page 0 and perPage 10 the query is per_page=10&page=1.
        return base(context) + "/wp/v2/posts?per_page=" + perPage + "&page=" + (page + 1);
    }

    public static String getPostCatLINK(Context context, int perPage, int page, String catId) {
        // Adds a category filter to the same posts query, so its page is also shifted by one.
        return getPostLINK(context, perPage, page) + "&categories=" + catId;
    }

    public static String getProductsLINK(Context context, int perPage, int page, String category) {
        // Here the page is sent as given, with no shift by one.
        return base(context) + "/wc/v3/products?per_page=" + perPage + "&page=" + page + "&category=" + category;
    }

    public static String getCategoriesLINK(Context context, int perPage, int page) {
        return base(context) + "/wc/v3/products/categories?per_page=" + perPage + "&page=" + page;
    }
}
