/*
 * Holds the views of the type-2 menu cell and styles its title once, at creation, with the
 * preference color and the app font at normal weight.
 */
package com.mivanix.FeaturesZone.PageBuilder.Menu.Adp;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VHMenu2 extends RecyclerView.ViewHolder
{
    final TextView txt_menu;
    final ImageView img_menu;
    /**
     * Unlike the other holders, this container is a RelativeLayout, so the type-2 layout must
     * declare it as one or the lookup's implicit cast fails.
     */
    final RelativeLayout rl_container;
    final   LinearLayout ll_sep;
    VHMenu2(View v)
    {
        super(v);
        img_menu=v.findViewById(R.id.cell_menu_item_type2_img);
        txt_menu=v.findViewById(R.id.cell_menu_item_type2_txt);
        ll_sep=v.findViewById(R.id.cell_menu_item_type2_ll_seprator);
        rl_container=v.findViewById(R.id.cell_menu_item_type2_rl_container);
        txt_menu.setTextColor(Color.parseColor("#" + new Pref(v.getContext()).GetValue("COLOR_MENU_TEXT", "000000")));
        // The style is given explicitly as NORMAL, and the font and color come from the same
        // preferences as the other cell types.
        txt_menu.setTypeface(Pref.GetFontApp(v.getContext()),Typeface.NORMAL );



    }
}
