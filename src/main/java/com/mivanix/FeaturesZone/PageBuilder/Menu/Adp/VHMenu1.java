/*
 * Holds the views of the type-1 menu cell, used by both the left and the right layout. It looks
 * them up once when the holder is created and styles the title with the app font and the menu text
 * color from preferences. This way the styling is not repeated on each bind.
 */
package com.mivanix.FeaturesZone.PageBuilder.Menu.Adp;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VHMenu1 extends RecyclerView.ViewHolder {
    final TextView txt_menu;
    final ImageView img_menu;
    final LinearLayout rl_container;
    final   LinearLayout ll_sep;


     VHMenu1(View view)
    {
        super(view);
        txt_menu=view.findViewById(R.id.cell_item_txt);
        txt_menu.setTypeface(Pref.GetFontApp(view.getContext()));
        // The stored color is read without a leading '#', which is added here before parsing;
        // "000000" is used when the key is unset.
        txt_menu.setTextColor(Color.parseColor("#" + new Pref(view.getContext()).GetValue("COLOR_MENU_TEXT", "000000")));
        img_menu=view.findViewById(R.id.cell_item_img);
        ll_sep=view.findViewById(R.id.menu_ll_seprator);
        rl_container=view.findViewById(R.id.menu_rl_container);



    }
}
