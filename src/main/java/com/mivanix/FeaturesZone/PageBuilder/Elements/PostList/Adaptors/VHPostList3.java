/*
 * Holds the views of a type 3 post cell, which draws its title in the action bar colours from
 * Pref. It also applies the app font and attaches the adapter's shared click handler to the
 * container.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VHPostList3 extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView img;
    public RelativeLayout rl;

    VHPostList3(View view) {
        super(view);
        Pref pref = new Pref(view.getContext());
        //find views
        title = view.findViewById(R.id.vh_post_list_3_title);
        img = view.findViewById(R.id.vh_post_list_3_img);
        rl = view.findViewById(R.id.vh_post_list_3_rl);
        //settings
        title.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        title.setTypeface(Pref.GetFontApp(view.getContext()));
        title.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        // Must come after setBackgroundColor, which creates the background drawable. At 230 out of
        // 255 (about 90% opaque), a little of the image shows through behind the title.
        title.getBackground().setAlpha(230);
        //listeners
        rl.setOnClickListener(Adp_Main_Post.onItemClick);
    }
}
