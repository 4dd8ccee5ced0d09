/*
 * Robolectric tests, run with native graphics, of the products and categories elements, the basket
 * limits and the product tap, all against a stub shop server. Each page is opened with one element
 * through ActPage.EXTRA_PAGE. phones() is the shared start, a category 15 list. Basket rules are
 * checked both through the cell's buttons and count dialog and directly on BasketManager.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Order.Helper.BasketManager;
import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Views.DlgShowProduct;
import com.mivanix.stub.ShopServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest {
    @BeforeClass
    public static void server() throws Exception {
        ShopServer.start();
    }

    /**
     * Wraps one element in an array, the shape that ActPage's EXTRA_PAGE expects.
     */
    private static ActPage page(String element) {
        return Robolectric.buildActivity(ActPage.class,
                new Intent().putExtra(ActPage.EXTRA_PAGE, "[" + element + "]")).setup().get();
    }

    /**
     * Waits until the title, both phones and a "10%" text are shown, so later taps find their
     * cells.
     */
    private static ActPage phones() throws Exception {
        ActPage act = page("{\"type\":\"products\",\"layout\":\"TYPE1\",\"cell\":\"TYPE1\",\"title\":\"Phones\",\"category\":\"15\"}");
        View root = act.getWindow().getDecorView();
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("Phones", "Phone A1", "Phone B2", "10%")));
        return act;
    }

    /**
     * Returns the parent of the TextView showing the name, which holds that product's buttons and
     * count.
     */
    private static View cell(ActPage act, String name) {
        return (View) Screens.find(act.getWindow().getDecorView(), name).getParent();
    }

    @Test
    public void listShowsCategoryProductsAndMoreOpensTheList() throws Exception {
        ActPage act = phones();
        View root = act.getWindow().getDecorView();
        // Poetry book belongs to another category, so it must not show in this list.
        assertFalse(Screens.texts(root).contains("Poetry book"));
        assertFalse(Screens.texts(root).contains("Tehran Digital")); // F-dokan is not granted
        // The started page must keep category 15 and carry "more": false, so it won't offer the
        // button again.
        act.findViewById(R.id.pbe_productslist_6_more).performClick();
        JSONObject element = new JSONArray(shadowOf(act).getNextStartedActivity().getStringExtra(ActPage.EXTRA_PAGE)).getJSONObject(0);
        assertEquals("15", element.getString("category"));
        assertFalse(element.getBoolean("more"));
    }

    @Test
    public void headerListTakesThePicturesColourAndShowAllOpensTheList() throws Exception {
        // Layout TYPE2 with a header picture: the element's background must turn into a solid
        // colour, and "show all" must appear.
        ActPage act = page("{\"type\":\"products\",\"layout\":\"TYPE2\",\"cell\":\"TYPE7\",\"category\":\"16\",\"header\":\""
                + RuntimeEnvironment.getApplication().getString(R.string.site_url) + "/images/2e7d32.png\"}");
        View root = act.getWindow().getDecorView();
        View element = ((android.view.ViewGroup) act.findViewById(R.id.act_page_ll_elements)).getChildAt(0);
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("Poetry book", act.getString(R.string.show_all)))
                && element.getBackground() instanceof ColorDrawable);
        // The exact opaque ARGB value expected from the header picture.
        assertEquals(0xff2e7d32, ((ColorDrawable) element.getBackground()).getColor());
        ((View) Screens.find(root, act.getString(R.string.show_all)).getParent()).performClick();
        JSONObject next = new JSONArray(shadowOf(act).getNextStartedActivity().getStringExtra(ActPage.EXTRA_PAGE)).getJSONObject(0);
        assertEquals("16", next.getString("category"));
    }

    @Test
    public void categoryListShowsCategories() throws Exception {
        // Only the title is read from a categories element; the category names come from the
        // server.
        ActPage act = page("{\"type\":\"categories\",\"title\":\"Categories\"}");
        View root = act.getWindow().getDecorView();
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("Categories", "Phones", "Books")));
    }

    @Test
    public void plusMinusAndQuantityDialogChangeTheBasket() throws Exception {
        ActPage act = phones();
        View a1 = cell(act, "Phone A1");
        TextView count = a1.findViewById(R.id.cell_product_list_pbe_1_txt_count);
        // Four taps on plus try to go past the cap that is checked next.
        for (int i = 0; i < 4; i++)
            a1.findViewById(R.id.cell_product_list_pbe_1_img_arrow_point_add).performClick();
        Screens.waitFor(a1, () -> "3".equals(count.getText().toString())); // max 3
        a1.findViewById(R.id.cell_product_list_pbe_1_img_arrow_point_sub).performClick();
        Screens.waitFor(a1, () -> "2".equals(count.getText().toString()));

        // Tapping the count opens a number picker bounded by the product's minimum and maximum.
        count.performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) shadowOf(dlg).getView();
        assertEquals(1, picker.getMinValue());
        assertEquals(3, picker.getMaxValue());
        // Choosing 1 and confirming must set the shown count to 1.
        picker.setValue(1);
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(a1, () -> "1".equals(count.getText().toString()));

        // The reset makes the null check below see only dialogs opened after this point.
        ShadowAlertDialog.reset();
        cell(act, "Phone B2").findViewById(R.id.cell_product_list_pbe_1_txt_count).performClick(); // variable product
        // Phone B2's count tap must open no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void basketKeepsMinAndMax() throws Exception {
        // Built straight from JSON with min_quantity 2 and max_quantity 10.
        ObjProduct book = ObjProduct.GetList("[{\"id\":103,\"name\":\"Poetry book\",\"min_quantity\":2,\"max_quantity\":10}]", false).get(0);
        BasketManager bm = new BasketManager(RuntimeEnvironment.getApplication());
        // One plus on an empty basket jumps to the minimum of 2. One minus from 2 empties the
        // basket rather than keeping 1. Forced values are clamped to the range, so 50 becomes 10
        // and 1 becomes 2.
        bm.addOneUnitBasket(book, 0);
        assertEquals(2, bm.getQuantity(book, 0));
        bm.subOneUnitBasket(book, 0);
        assertEquals(0, bm.getQuantity(book, 0));
        bm.forceChangeQuantity(book, 0, 50);
        assertEquals(10, bm.getQuantity(book, 0));
        bm.forceChangeQuantity(book, 0, 1);
        assertEquals(2, bm.getQuantity(book, 0));
    }

    @Test
    public void tapOpensQuickViewOrTheProductPage() throws Exception {
        // With the settings as saved, tapping a cell opens the DlgShowProduct quick view, which
        // shows the name, price and description.
        ActPage act = phones();
        cell(act, "Phone A1").performClick();
        DlgShowProduct dlg = (DlgShowProduct) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dlg.getWindow().getDecorView()).containsAll(List.of("Phone A1", "900", "A plain phone.")));

        Pref pref = new Pref(act);
        // Setting quick_display_product to "0" in the saved settings makes the next tap open the
        // product's site page instead.
        pref.SetValue("pref_jsonsetting", new JSONObject(pref.GetValue("pref_jsonsetting", "{}")).put("quick_display_product", "0").toString());
        cell(act, "Phone A1").performClick();
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(act.getString(R.string.site_url) + "/product/phone-a1", page.getDataString());
    }
}
