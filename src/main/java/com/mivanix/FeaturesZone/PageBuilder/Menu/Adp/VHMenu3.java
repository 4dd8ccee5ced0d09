/*
 * Holds the views of the type-3 menu cell, whose title is a VerticalTextView. It applies the
 * preference text color and the app font at normal weight once, when the holder is created.
 */
package com.mivanix.FeaturesZone.PageBuilder.Menu.Adp;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.VerticalTextView;

class VHMenu3 extends RecyclerView.ViewHolder
{
    final VerticalTextView txt_menu;
    final ImageView img_menu;
    final LinearLayout rl_container;
    final  LinearLayout ll_sep;
    VHMenu3(View v)
    {
        super(v);
        // A single Pref instance is created and reused for the color lookup in this constructor.
        Pref mPref = new Pref(v.getContext());

        img_menu=v.findViewById(R.id.cell_menu_item_type3_img);
        // The layout must declare this id as a VerticalTextView, because the field's type fixes
        // the implicit cast.
        txt_menu=v.findViewById(R.id.cell_menu_item_type3_txt);
        ll_sep=v.findViewById(R.id.cell_menu_item_type3_ll_seprator);
        rl_container=v.findViewById(R.id.cell_menu_item_type3_rl_container);
        // Same "COLOR_MENU_TEXT" key and "000000" default as the other holders, with '#' added
        // before parsing.
        txt_menu.setTextColor(Color.parseColor("#" + mPref.GetValue("COLOR_MENU_TEXT", "000000")));
        txt_menu.setTypeface(Pref.GetFontApp(v.getContext()),Typeface.NORMAL );



    }
}
