/*
 * Holds the views of a footer cell that leads to a full product list. As soon as the holder is
 * created, the label gets the app font and the icon gets the icon font. Its single click handler
 * casts the tag on the layout to a ProductFilter and asks ActionManager to open the list for that
 * filter.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;

public class FooterShowAllViewHolder extends RecyclerView.ViewHolder {
    public CardView cv;
    public RelativeLayout rl;
    public TextView txt, txtIcon;

    public FooterShowAllViewHolder(View view) {
        super(view);
        cv = view
                .findViewById(R.id.cell_fotter_showall_cv_footer);
        rl = view
                .findViewById(R.id.cell_fotter_showall_rl_footer);
        txt = view
                .findViewById(R.id.cell_fotter_showall_txt_all);
        txtIcon = view
                .findViewById(R.id.cell_fotter_showall_txt_all_icon);
        Typeface font = Pref.GetFontApp(view.getContext());
        txt.setTypeface(font);

        font = Pref.GetFontAwesome(view.getContext());
        txtIcon.setTypeface(font);


        // The tag must hold a ProductFilter at tap time; a tag of any other type makes the cast
        // throw.
        rl.setOnClickListener(v -> {
            ProductFilter pf = (ProductFilter) v.getTag();
            ActionManager am = new ActionManager(v.getContext());
            am.goProductList(pf);
        });
    }
}
