/*
 * Builds a screen out of page-builder elements described in JSON. onCreate takes one of two paths.
 * With an EXTRA_PAGE string, it rebuilds App_Setting from the saved settings and renders that
 * array directly. Otherwise it downloads the settings with FetchData, and showHome stores them,
 * copies each colour to Pref, rebuilds App_Setting, wires the side menu and renders the "home"
 * array. showElements appends one view per element to llElements in array order, so elements stack
 * exactly as the JSON lists them. A JSON parse error or a failed download ends in a short toast.
 */
package com.mivanix.FeaturesZone.PageBuilder.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.PBE_PostsList;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ProductCategoryList.PBE_CategoryList1;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors.Adp_Product;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.PBE_ProductsList;
import com.mivanix.FeaturesZone.PageBuilder.Menu.Adp.Adp_ItemMenu;
import com.mivanix.FeaturesZone.PageBuilder.Menu.Objects.ObjSlideMenuItem;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.Helper.RecyclerItemLestiner.RecyclerItemClickListener_Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * A page of page-builder elements. Started plainly it is the home page: it loads the app settings from the shop
 * server and shows their menu and "home" elements; started with EXTRA_PAGE it shows the elements given there.
 */
public class ActPage extends AppCompatActivity {
    /**
     * Intent extra holding a JSON array of elements in the same shape as the settings' "home"
     * array; the tests open single lists and "more" pages through it.
     */
    public static final String EXTRA_PAGE = "page";
    /**
     * The vertical container that showElements appends to; nothing in this class clears it, so
     * every rendered element stays.
     */
    private LinearLayout llElements;
    private Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_page);
        llElements = findViewById(R.id.act_page_ll_elements);
        pref = new Pref(this);
        String page = getIntent().getStringExtra(EXTRA_PAGE);
        if (page != null) {
            // App_Setting is rebuilt from the settings that showHome last saved under
            // pref_jsonsetting, before any element of this page is built.
            new App_Setting(pref.GetValue("pref_jsonsetting", ""));
            try {
                showElements(new JSONArray(page));
            } catch (JSONException e) {
                ToastAlert.makeText(this, getString(R.string.error_in_pursing_data), Toast.LENGTH_SHORT).show();
            }
            // This return keeps a sub-page from also downloading the settings and drawing the home
            // page into the same container.
            return;
        }
        FetchData fetchData = new FetchData(this);
        fetchData.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String response) {
                try {
                    showHome(response);
                } catch (JSONException e) {
                    ToastAlert.makeText(ActPage.this, getString(R.string.error_in_pursing_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastAlert.makeText(ActPage.this, getString(R.string.error_on_server), Toast.LENGTH_SHORT).show();
            }
        });
        // The page stays empty until onDone runs showHome with the downloaded settings.
        fetchData.execute(LinkMaker.getSetting(this));
    }

    private void showHome(String json) throws JSONException {
        JSONObject setting = new JSONObject(json);
        // The settings are saved only after they parsed as an object, so invalid JSON never
        // replaces the stored settings.
        pref.SetValue("pref_jsonsetting", json);
        JSONObject colors = setting.optJSONObject("colors");
        // A missing "colors" object becomes empty, so the loop simply does nothing; otherwise each
        // entry is copied to Pref under its own key.
        if (colors == null)
            colors = new JSONObject();
        for (Iterator<String> it = colors.keys(); it.hasNext(); ) {
            String key = it.next();
            pref.SetValue(key, colors.getString(key));
        }
        new App_Setting(json);

        // The list is final so the touch listener below indexes the same list the adapter shows; a
        // missing "menu" gives an empty list.
        final List<ObjSlideMenuItem> menu = ObjSlideMenuItem.GetList(setting.optJSONArray("menu"));
        RecyclerView rcMenu = findViewById(R.id.act_page_menu);
        rcMenu.setLayoutManager(new LinearLayoutManager(this));
        // menu_cell must be the exact name of an Adp_ItemMenu.MENU_CELL_TYPE constant, CELL_2 when
        // absent, because valueOf accepts nothing else.
        rcMenu.setAdapter(new Adp_ItemMenu(this,
                Adp_ItemMenu.MENU_CELL_TYPE.valueOf(setting.optString("menu_cell", "CELL_2")), menu));
        // A tap on row n runs ActionManager with menu item n, so adapter positions must match list
        // indexes one to one.
        rcMenu.addOnItemTouchListener(new RecyclerItemClickListener_Product(this, new RecyclerItemClickListener_Product.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new ActionManager(ActPage.this).doAction(menu.get(position));
            }

            // The menu has no product list, so this variant does nothing.
            @Override
            public void onItemClick(View view, int position, List<ObjProduct> list) {
            }
        }));
        // Unlike the optional reads above, getJSONArray throws when "home" is missing; onDone
        // turns that into a toast after the menu is already built.
        showElements(setting.getJSONArray("home"));
    }

    /**
     * "type" is required (getString throws without it), and a type other than the three below is
     * skipped silently; "title" defaults to an empty string.
     */
    private void showElements(JSONArray elements) throws JSONException {
        for (int i = 0; i < elements.length(); i++) {
            JSONObject e = elements.getJSONObject(i);
            String title = e.optString("title");
            switch (e.getString("type")) {
                case "posts": {
                    PBE_PostsList posts = new PBE_PostsList(this);
                    llElements.addView(posts);
                    // cat_id is passed as a string; cell is read as an int and defaults to
                    // Adp_Main_Post.CELL_TYPE_1.
                    posts.Setup(title, e.optString("cat_id"), e.optInt("cell", Adp_Main_Post.CELL_TYPE_1));
                    break;
                }
                case "categories": {
                    PBE_CategoryList1 categories = new PBE_CategoryList1(this);
                    llElements.addView(categories);
                    // Only the title is taken from the JSON; the categories flag makes
                    // FetchProduct request the categories link instead of products.
                    ProductFilter filter = new ProductFilter();
                    filter.categories = true;
                    categories.Setup(filter, title);
                    break;
                }
                case "products": {
                    ProductFilter filter = new ProductFilter();
                    filter.category = e.optString("category");
                    // layout and cell must be exact LayoutType and CELL_TYPE constant names, TYPE1
                    // when absent.
                    PBE_ProductsList products = new PBE_ProductsList(this,
                            PBE_ProductsList.LayoutType.valueOf(e.optString("layout", "TYPE1")),
                            Adp_Product.CELL_TYPE.valueOf(e.optString("cell", "TYPE1")),
                            title, e.optString("header"), filter);
                    llElements.addView(products);
                    // "more" defaults to true, so only an explicit false hides the button;
                    // ProductTest expects the page opened by that button to carry "more": false.
                    if (!e.optBoolean("more", true))
                        products.setMoreButtonVisibility(View.GONE);
                    break;
                }
            }
        }
    }
}
