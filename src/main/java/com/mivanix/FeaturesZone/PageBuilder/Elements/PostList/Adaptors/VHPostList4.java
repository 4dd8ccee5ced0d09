/*
 * Holds the title, image and clickable container of a type 4 post cell. Unlike types 1 and 2, it
 * draws the title in bold. Its container uses the adapter's shared click handler.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VHPostList4 extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView img;
    public RelativeLayout rl;

    VHPostList4(View view) {
        super(view);
        //find views
        title = view.findViewById(R.id.vh_post_list_4_title);
        img = view.findViewById(R.id.vh_post_list_4_img);
        rl = view.findViewById(R.id.vh_post_list_4_rl);
        //settings
        title.setTypeface(Pref.GetFontApp(view.getContext()), Typeface.BOLD);
        //listeners
        rl.setOnClickListener(Adp_Main_Post.onItemClick);
    }
}
