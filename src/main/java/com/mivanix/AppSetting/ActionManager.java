/*
 * Turns navigation requests into started activities: the vendor list, a vendor profile, page-built
 * lists of posts or products, or a view of a post or product URL. List screens are built by
 * wrapping one JSON element in an array and passing it to ActPage as a string. doAction maps a
 * slide-menu item's action number to one of these routes. All launches go through start.
 */
package com.mivanix.AppSetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.camikala.app.R;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.FeaturesZone.Dokan.Views.ActVendorProfile;
import com.mivanix.FeaturesZone.Dokan.Views.ActVendorsList;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.PageBuilder.Menu.Objects.ObjSlideMenuItem;
import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionManager {
    private final Context context;

    public ActionManager(Context context) {
        this.context = context;
    }

    private void start(Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the launch.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openPage(JSONObject element) {
        start(new Intent(context, ActPage.class).putExtra(ActPage.EXTRA_PAGE, new JSONArray().put(element).toString()));
    }

    public void goDokanVendorProfile(ObjVendor vendor) {
        start(new Intent(context, ActVendorProfile.class).putExtra(ActVendorProfile.EXTRA_STORE_ID, vendor.get_store_id()));
    }

    public void goPostsListWithCatID(int catID, String title) {
        try {
            // A category id of 0 is sent as an empty cat_id.
            openPage(new JSONObject().put("type", "posts").put("title", title)
                    .put("cat_id", catID == 0 ? "" : String.valueOf(catID)).put("cell", Adp_Main_Post.CELL_TYPE_2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goPostPageWithID(int postID) {
        // Opens site_url/?p=<id> in whatever app handles the view intent, e.g. id 7 gives
        // .../?p=7.
        start(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.site_url) + "/?p=" + postID)));
    }

    public void goProductList(ProductFilter filter) {
        try {
            openPage(new JSONObject().put("type", "products").put("layout", "TYPE1").put("cell", "TYPE1")
                    .put("title", "").put("category", filter.category).put("more", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goProductPageWithObject(ObjProduct product) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getPermalink())));
    }

    public void doAction(ObjSlideMenuItem item) {
        // Action 1 opens the vendor list, 2 a product list for the item's category value, and 3 a
        // post list; any other number does nothing.
        switch (item.GetAction()) {
            case 1:
                start(new Intent(context, ActVendorsList.class));
                break;
            case 2: {
                ProductFilter filter = new ProductFilter();
                filter.category = item.GetValue();
                goProductList(filter);
                break;
            }
            case 3:
                // An empty value means category 0. Any other value must be an integer, or
                // Integer.parseInt throws NumberFormatException.
                goPostsListWithCatID(item.GetValue().equals("") ? 0 : Integer.parseInt(item.GetValue()), item.GetTitle());
                break;
        }
    }
}
