/*
 * Shows a vertical list of vendors loaded from the server and narrowed by a city filter that
 * ObjVendor stores and reads back. onCreate sets direction and settings, colours the status bar,
 * and then calls FindView, Listener, SetSetting and PrePare. FindView must run first because the
 * others use the views it assigns. PrePare shows a shimmer placeholder while the request runs, and
 * a response replaces all_vendors. setFilter then rebuilds filtered_vendors and a new adapter, and
 * it runs again after each city choice in DlgDokanCityFilter.
 */
package com.mivanix.FeaturesZone.Dokan.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.camikala.app.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SpacesItemDecoration;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.Dokan.Adaptors.Adp_listVendor;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.Helper.RecyclerItemLestiner.RecyclerItemClickListener_Product;

import java.util.ArrayList;
import java.util.List;

public class ActVendorsList extends AppCompatActivity {
    //    region Global
    private Pref pref;
    private Context context;
    /**
     * all_vendors is the full server list; filtered_vendors is the list the adapter shows, so row
     * click positions index it, and setFilter reassigns both the list and the adapter together.
     */
    private List<ObjVendor> all_vendors = new ArrayList<>();
    private List<ObjVendor> filtered_vendors = new ArrayList<>();
    private TextView ico_back, txt_back, txtFilter;
    private LinearLayout Ln_back;
    private ShimmerRecyclerView recyclerView;
//    endregion

    //    region OverRides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        region Initialization
        MyDirection myDirection = new MyDirection(getBaseContext());
        // The Context returned here, rather than the activity, is the one passed to the adapter,
        // layout manager, click helper and toasts below.
        context = myDirection.Init();
        pref = new Pref(getBaseContext());
        // The instance is not kept; it is constructed from the stored settings JSON, or from an
        // empty string when none is stored.
        new App_Setting(pref.GetValue("pref_jsonsetting", ""));
//        endregion

//        region Statusbar color
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Stored colours are hex without '#', so "f53600" becomes "#f53600"; a malformed value
            // makes Color.parseColor throw IllegalArgumentException.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));

            // The light status bar flag only exists from API 23, hence the nested version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && App_Setting.ColorStatusbarIsLight(getBaseContext())) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
//        endregion

        setContentView(R.layout.act_listvendor);
        // Applied after setContentView so the direction covers the inflated layout.
        this.getWindow().getDecorView().setLayoutDirection(myDirection.GetLayoutDirection());

//        region Calling
        FindView();
        // Listener, SetSetting and PrePare all dereference views that FindView assigns, so this
        // order must hold.
        Listener();
        SetSetting();
        PrePare();
//        endregion
    }


    //    endregion
    //    region Methods
    private void SetSetting() {
        findViewById(R.id.bar).setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        findViewById(R.id.act_vendor).setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
        ico_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        txt_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));

    }

    private void PrePare() {

        // Runs once while all_vendors is still empty, so an adapter is attached and the filter
        // label gets its text before any data arrives.
        setFilter();

        FetchData fetchData = new FetchData(this);

        fetchData.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String response) {
                // The whole list is replaced and then refiltered with the city filter currently
                // stored.
                all_vendors = ObjVendor.GetList(response);
                setFilter();
                recyclerView.hideShimmerAdapter();
            }

            @Override
            public void onError(Exception ex) {
                // On failure all_vendors keeps its earlier contents, so the list stays as
                // setFilter last built it.
                ToastAlert.makeText(context, getResources().getString(R.string.error_on_server), Toast.LENGTH_SHORT).show();
                recyclerView.hideShimmerAdapter();

            }
        });
        // The shimmer stays over the list until either callback hides it.
        fetchData.execute(LinkMaker.getVendor(this));
        recyclerView.showShimmerAdapter();
    }

    private void Listener() {
        Ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//        region RecyclerItemclicks
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_Product(context, new RecyclerItemClickListener_Product.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index is valid only because the adapter and filtered_vendors are always
                // swapped together in setFilter.
                new ActionManager(context).goDokanVendorProfile(filtered_vendors.get(position));
            }

            @Override
            public void onItemClick(View view, int position, List<ObjProduct> list) {

            }
        }));
//        endregion
        txtFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list comes from all_vendors, so with zero or one distinct city no
                // dialog opens and the filter is just reapplied.
                if (ObjVendor.GetCityList(all_vendors).size() > 1) {
                    // The dialog inserts an entry at index 0 of the list it receives, so
                    // GetCityList is called again here instead of reusing the list from the check.
                    DlgDokanCityFilter dlgDokanCityFilter = new DlgDokanCityFilter(ActVendorsList.this, ObjVendor.GetCityList(all_vendors), new DlgDokanCityFilter.onSelectFilter() {
                        @Override
                        public void setOnDone() {
                            setFilter();
                        }
                    });
                    dlgDokanCityFilter.show();
                } else {
                    setFilter();
                }
            }
        });

    }

    private void FindView() {
        Typeface font = Pref.GetFontApp(getBaseContext());
        Typeface fa = Pref.GetFontAwesome(this);

//        region ActionBar
        txt_back = findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(font);
        ico_back = findViewById(R.id.bar_img_back);
        ico_back.setTypeface(fa);
        TextView txt_title = findViewById(R.id.bar_txt_title);
        txt_title.setTypeface(font);
        TextView img_title = findViewById(R.id.bar_img_title);
        img_title.setTypeface(fa);
        txtFilter = findViewById(R.id.act_vendorlist_txt);
        txtFilter.setTypeface(font);
        Ln_back = findViewById(R.id.bar_rl_back);
//        endregion

//        region recyclerView
        recyclerView = findViewById(R.id.recyclerview_vendor);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4, 4, 4, 4));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
//        endregion

    }

    private void setFilter() {
        // FilterVendors reads the stored city filter through this activity as its context.
        filtered_vendors = ObjVendor.FilterVendors(this, all_vendors);
        Adp_listVendor adp_list_vendor = new Adp_listVendor(context, R.layout.cell_adp_list_vendor, filtered_vendors);
        recyclerView.setAdapter(adp_list_vendor);
        String city = ObjVendor.getCurrentCityFilter(this);
        // Visibility is only ever switched on here; until there are two or more cities, the label
        // keeps the visibility set in the layout.
        if (ObjVendor.GetCityList(all_vendors).size() > 1) {
            txtFilter.setVisibility(View.VISIBLE);
        }
        // An empty stored city means no filter, e.g. "" gives the select_city_all text, while "X"
        // gives the select_city text followed by " X".
        if (city.equals("")) {
            txtFilter.setText(getResources().getString(R.string.select_city_all));
        } else {
            txtFilter.setText(getResources().getString(R.string.select_city) + " " + city);
        }
    }

//    endregion
}
