/*
 * Holds the views of the profile-style menu cell, looked up by the same ids as the type-1 layouts.
 * It sets the preference color and the app font in bold once, at creation; the adapter adds the
 * chevron on each bind.
 */
package com.mivanix.FeaturesZone.PageBuilder.Menu.Adp;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VH_ItemsProfile extends RecyclerView.ViewHolder {
    final TextView txt_menu;
    final ImageView img_menu;
    final LinearLayout rl_container;
    final LinearLayout ll_sep;

    VH_ItemsProfile(View v) {
        super(v);
        Pref mPref = new Pref(v.getContext());
        img_menu = v.findViewById(R.id.cell_item_img);
        txt_menu = v.findViewById(R.id.cell_item_txt);
        ll_sep = v.findViewById(R.id.menu_ll_seprator);
        rl_container = v.findViewById(R.id.menu_rl_container);
        txt_menu.setTextColor(Color.parseColor("#" + mPref.GetValue("COLOR_MENU_TEXT", "000000")));
        // Bold sets the profile rows apart from the other cell types, which use the app font at
        // normal weight.
        txt_menu.setTypeface(Pref.GetFontApp(v.getContext()), Typeface.BOLD);


    }
}
