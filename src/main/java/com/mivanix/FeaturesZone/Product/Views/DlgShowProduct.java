/*
 * A quick-view dialog for one product: once the dialog is created, it fills the title, price, HTML
 * description and picture from an ObjProduct.
 */
package com.mivanix.FeaturesZone.Product.Views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.Helper.HelperClass;

public class DlgShowProduct extends Dialog {
    private final ObjProduct product;

    public DlgShowProduct(Context context, ObjProduct product) {
        super(context);
        this.product = product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view lookups below can find anything.
        setContentView(R.layout.dlg_show_product);
        ((TextView) findViewById(R.id.dlg_show_product_title)).setText(product.getName());
        ((TextView) findViewById(R.id.dlg_show_product_price)).setText(product.getPrice());
        ((TextView) findViewById(R.id.dlg_show_product_desc)).setText(Html.fromHtml(product.getDescription()));
        // The image link is encoded before loading, and the launcher icon shows until the picture
        // arrives.
        Glide.with(getContext()).load(HelperClass.Encode_Url(product.getImage()))
                .placeholder(R.drawable.ic_launcher).into((ImageView) findViewById(R.id.dlg_show_product_img));
    }
}
