/*
 * Robolectric test of the home page's side menu against a stub shop server. It waits for the three
 * menu rows, checks which row shows a separator, and then taps rows and checks the activity each
 * tap starts.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.FeaturesZone.Dokan.Views.ActVendorsList;
import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.stub.ShopServer;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The server is started once for the whole class.
     */
    @BeforeClass
    public static void server() throws Exception {
        ShopServer.start();
    }

    @Test
    public void menuShowsItemsWithSeparatorAndTapsRunTheirActions() throws Exception {
        ActPage act = Robolectric.buildActivity(ActPage.class).setup().get();
        View root = act.getWindow().getDecorView();
        RecyclerView menu = act.findViewById(R.id.act_page_menu);
        // The menu's texts must equal these three, in this order.
        Screens.waitFor(root, () -> Screens.texts(menu).equals(List.of("Vendors", "Phones", "Shop news")));
        assertEquals(View.VISIBLE, menu.getChildAt(1).findViewById(R.id.cell_menu_item_type2_ll_seprator).getVisibility());
        assertEquals(View.GONE, menu.getChildAt(0).findViewById(R.id.cell_menu_item_type2_ll_seprator).getVisibility());
        // A second home page is created, settled and destroyed before the taps, so the checks
        // below run after another instance of the page has come and gone.
        ActivityController<ActPage> other = Robolectric.buildActivity(ActPage.class).setup();
        Screens.settle(other.get().getWindow().getDecorView());
        other.destroy();
        menu.getAdapter().notifyDataSetChanged(); // binds with its own screen, not the destroyed one
        Screens.settle(root);

        // tapRow sends a down/up pair near the row's corner; row 0 must open the vendors list.
        Screens.tapRow(menu, menu.getChildAt(0));
        assertEquals(ActVendorsList.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        Screens.tapRow(menu, menu.getChildAt(2));
        Intent products = shadowOf(act).getNextStartedActivity();
        // Row 2's action must open a new ActPage whose first element carries category 15.
        assertEquals("15", new JSONArray(products.getStringExtra(ActPage.EXTRA_PAGE)).getJSONObject(0).getString("category"));
    }
}
