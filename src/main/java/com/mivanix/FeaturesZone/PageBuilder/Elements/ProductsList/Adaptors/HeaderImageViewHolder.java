/*
 * Holds the image and layout of a header picture cell, looked up once by id so the code that binds
 * the cell can reach them directly.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;

public class HeaderImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView img;
    public RelativeLayout rl;

    public HeaderImageViewHolder(View view) {
        super(view);
        img = view
                .findViewById(R.id.cell_header_picture_img);
        rl = view
                .findViewById(R.id.cell_header_picture_rl);
    }
}
