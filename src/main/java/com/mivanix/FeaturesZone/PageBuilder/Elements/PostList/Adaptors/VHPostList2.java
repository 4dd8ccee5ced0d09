/*
 * Holds the title, image and clickable container of a type 2 post cell. It applies the app font
 * from Pref to the title and attaches the adapter's shared click handler, which relies on the tag
 * set when the row is bound.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;

class VHPostList2 extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView img;
    public RelativeLayout rl;

    VHPostList2(View view) {
        super(view);
        //find views
        title = view.findViewById(R.id.vh_post_list_2_title);
        img = view.findViewById(R.id.vh_post_list_2_img);
        rl = view.findViewById(R.id.vh_post_list_2_rl);
        //settings
        title.setTypeface(Pref.GetFontApp(view.getContext()));
        //listeners
        rl.setOnClickListener(Adp_Main_Post.onItemClick);
    }
}
