/*
 * Dialog that lets the user pick one city from a spinner and saves it as the vendor city filter.
 * The constructor inserts a fixed entry at the top of the list. On button press the chosen entry
 * is stored through ObjVendor.setCityFilter, the dialog closes, and the caller's callback runs so
 * it can reread the stored filter.
 */
package com.mivanix.FeaturesZone.Dokan.Views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.FeaturesZone.UserAccount.Adaptors.Adp_Spinner;
import com.rey.material.widget.Spinner;

import java.util.List;

public class DlgDokanCityFilter extends Dialog {

    private final Context context;
    private Spinner spn;
    private Button btn;
    private final List<String> lstCity;
    private final onSelectFilter onSelected;

    public DlgDokanCityFilter(Context context,
                              List<String> lstCity,
                              onSelectFilter onSelectFilter
    ) {

        super(context);
        this.context = context;
        this.onSelected = onSelectFilter;
        this.lstCity = lstCity;
        // This mutates the caller's list in place, so reusing one list for a second dialog would
        // add the entry again.
        this.lstCity.add(0, "همه شهرها");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //region initialization
        this.setContentView(R.layout.dlg_dokan_city_filter);
        // findView must come first because the listener and adapter setup use spn and btn.
        findView();
        setListeners();
        prepare();
        //endregion
    }


    //region Methods
    private void findView() {
        spn = findViewById(R.id.dlg_select_city_spn);
        btn = findViewById(R.id.dlg_select_city_btn);
    }

    private void setListeners() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selection = lstCity.get(spn.getSelectedItemPosition());
                // Only an entry whose text equals the all_city resource maps to an empty string,
                // which means no filter; any other entry is stored unchanged.
                String city = selection.equals(context.getResources().getString(R.string.all_city))?"":selection;
                ObjVendor.setCityFilter(city, context);
                // The filter is stored before the callback, so ActVendorsList.setFilter sees the
                // new value.
                DlgDokanCityFilter.this.dismiss();
                onSelected.setOnDone();
            }
        });
    }

    private void prepare() {
        Adp_Spinner adp_spinner = new Adp_Spinner(context, R.layout.cell_spn,lstCity);
        spn.setAdapter(adp_spinner);
        Typeface font = Pref.GetFontApp(context);
        btn.setTypeface(font);
    }

    //endregion
    public interface onSelectFilter {
        /**
         * Carries no value; the receiver reads the stored city filter itself.
         */
        void setOnDone();
    }


}
