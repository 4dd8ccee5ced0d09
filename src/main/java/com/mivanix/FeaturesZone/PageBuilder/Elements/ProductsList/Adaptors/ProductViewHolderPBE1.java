/*
 * Holds one product cell and wires its basket controls. The constructor binds the views and
 * applies the app font, the icon font for the plus and minus glyphs, the text direction and the
 * colors read from Pref. It hides the store line unless the F-dokan feature is valid, then
 * attaches four click handlers. Every handler reads the ObjProduct from the clicked view's tag, so
 * the tag must be set on the main layout, the plus and minus views and the count view. Each basket
 * change creates a new BasketManager, and tapping the cell opens either a quick dialog or the
 * product page.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.AppControl.FeatureValidation;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.InputDialogs.GetNumberDialog;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Order.Helper.BasketManager;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Views.DlgShowProduct;

class ProductViewHolderPBE1 extends RecyclerView.ViewHolder {
    Context myContext;
    TextView txtTitle, txtStore;
    TextView txtPrice;
    RelativeLayout rlMain;
    CardView cvMain;
    ImageView imgPic;
    TextView txtDiscountLabel;
    CardView cvDiscount;
    TextView txtCount, txtAdd, txtSub;


    /**
     * The context is kept because the click handlers create BasketManager, settings and dialogs
     * from it long after construction.
     */
    ProductViewHolderPBE1(View view, Context _context) {
        super(view);
        myContext = _context;
        Typeface font = Pref.GetFontApp(myContext);
        Typeface fontA = Pref.GetFontAwesome(myContext);

        Pref pref = new Pref(myContext);
        final MyDirection dir = new MyDirection(myContext);

        txtTitle = view
                .findViewById(R.id.cell_product_list_pbe_1_txt_name);
        txtTitle.setTypeface(font);
        txtTitle.setTextDirection(dir.GetTextDirection());

        txtStore = view
                .findViewById(R.id.cell_product_list_pbe_1_txt_store);
        txtStore.setTypeface(font);
        txtStore.setTextDirection(dir.GetTextDirection());


        txtPrice = view
                .findViewById(R.id.cell_product_list_pbe_1_txt_price);
        txtPrice.setTypeface(font, Typeface.BOLD);
        txtPrice.setTextDirection(dir.GetTextDirection());

        rlMain = view
                .findViewById(R.id.cell_product_list_pbe_1_rlmain);
        cvMain = view.findViewById(R.id.cell_product_list_pbe_1_cv_main);
        imgPic = view
                .findViewById(R.id.cell_product_list_pbe_1_img_product);

        txtDiscountLabel = view.findViewById(R.id.cell_product_list_pbe_1_txt_discount);
        txtDiscountLabel.setTypeface(font);
        cvDiscount = view.findViewById(R.id.cell_product_list_pbe_1_cv_discount);


        // Colors are stored as hex without the hash, so one is prepended; the discount label
        // reuses the action bar text and background colors.
        txtDiscountLabel.setTextColor(Color.parseColor(
                "#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        txtDiscountLabel.setBackgroundColor(Color.parseColor("#" + pref
                .GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        // f-dokan
        if (FeatureValidation.isValid("F-dokan"))
            txtStore.setVisibility(View.VISIBLE);
        else
            txtStore.setVisibility(View.GONE);
        App_Setting as = new App_Setting(_context);
        // The setting defaults to 2, and only a value of 1 hides the quantity card; the count,
        // plus and minus views below are bound and get listeners either way.
        int defaultProductCell = as.GetValue("DEFAULT_PRODUCT_CELL", 2);

        if (defaultProductCell == 1) {
            view.findViewById(R.id.cell_product_list_pbe_1_cv_count).setVisibility(View.GONE);
        }
        txtCount = view.findViewById(R.id.cell_product_list_pbe_1_txt_count);
        txtCount.setTypeface(font, Typeface.BOLD);
        txtCount.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));

        txtAdd = view.findViewById(R.id.cell_product_list_pbe_1_img_arrow_point_add);
        txtAdd.setTypeface(fontA, Typeface.BOLD);
        txtAdd.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));

        txtSub = view.findViewById(R.id.cell_product_list_pbe_1_img_arrow_point_sub);
        txtSub.setTypeface(fontA, Typeface.BOLD);
        txtSub.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));

        rlMain.setOnClickListener(onItemClickListener);
        txtAdd.setOnClickListener(clickAdd);
        txtSub.setOnClickListener(clickSub);
        txtCount.setOnClickListener(clickNumber);
    }

    /**
     * Removes one unit of the tagged product; this holder always passes 0 as the second argument.
     */
    private final View.OnClickListener clickSub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i("mr2app-debug", "-");
            ObjProduct product = (ObjProduct) v.getTag();
            BasketManager bm = new BasketManager(myContext);
            bm.subOneUnitBasket(product, 0);

        }
    };


    /**
     * Adds one unit of the tagged product, passing 0 as the second argument just as the minus
     * handler does.
     */
    private final View.OnClickListener clickAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i("mr2app-debug", "+");
            ObjProduct product = (ObjProduct) v.getTag();
            BasketManager bm = new BasketManager(myContext);
            bm.addOneUnitBasket(product, 0);

        }
    };


    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ObjProduct product = (ObjProduct) v.getTag();
            //open product preview
            App_Setting as = new App_Setting(myContext);
            // The setting defaults to "1", which shows the product in a dialog; any other value
            // opens the full product page instead.
            String pp = as.GetValue("quick_display_product", "1");
            if (pp.equals("1")) {
                DlgShowProduct dlg = new DlgShowProduct(myContext, product);
                dlg.show();
            } else
                new ActionManager(myContext).goProductPageWithObject(product);


        }
    };

    /**
     * Products of type "variable" are skipped, so their quantity can't be typed in here. For other
     * products the dialog is bounded by the product's minimum and maximum basket quantity and
     * reports back through numberDialogCallback.
     */
    View.OnClickListener clickNumber = v -> {
        ObjProduct product = (ObjProduct) v.getTag();
        if ("variable".equals(product.getType())) {
            return;
        }
        GetNumberDialog dialog = new GetNumberDialog(myContext, product
                , product.getMinBasketQuantity()
                , product.getMaxBasketQuantity()
                , this.numberDialogCallback
                , myContext.getString(R.string.enter_quantity));
        dialog.show();

    };

    /**
     * The dialog passes back the product it was given along with the chosen number, and the basket
     * quantity is set to that number directly rather than stepped one unit at a time.
     */
    GetNumberDialog.Callback numberDialogCallback = new GetNumberDialog.Callback() {
        @Override
        public void onSelect(int _val, Object _product) {
            ObjProduct product = (ObjProduct) _product;
            BasketManager bm = new BasketManager(myContext);
            bm.forceChangeQuantity(product, 0, _val);
        }
    };
}
