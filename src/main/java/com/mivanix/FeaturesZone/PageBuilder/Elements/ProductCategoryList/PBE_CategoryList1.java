/*
 * Shows a titled strip of items loaded through FetchProduct, laid out as a grid that scrolls
 * sideways. The constructor inflates the layout, binds the views and styles the title and
 * direction, but nothing loads until Setup is called with a filter and a title. Setup creates the
 * backing list and adapter, shows shimmer placeholders and starts the fetch. The callback then
 * appends the results and refreshes the adapter, or on error only removes the placeholders. The
 * callback reads the fields that Setup assigns, so Setup must run before any result arrives; this
 * holds because the fetch starts inside Setup.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductCategoryList;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors.Adp_Product;
import com.mivanix.FeaturesZone.Product.Helper.FetchProduct;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;

import java.util.ArrayList;
import java.util.List;

public class PBE_CategoryList1 extends RelativeLayout {

    private final Activity context;
    private TextView txtTitle;
    private RelativeLayout rlMain;
    private ShimmerRecyclerView rcCategories;
    private List<ObjProduct> lstCategories;
    private Adp_Product adp1;
    private MyDirection dir;

    public PBE_CategoryList1(Activity _context) {
        super(_context);

        this.context = _context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pbe_categorylist_1, this, true);
        findView();
        prepare();

    }

    private void findView() {
        txtTitle = findViewById(R.id.pbe_categorieslist_1_title);
        rcCategories = findViewById(R.id.pbe_categorieslist_1_list);
        rlMain = findViewById(R.id.pbe_categorieslist_1_rl_main);
    }

    private void prepare() {

        rcCategories.showShimmerAdapter();
        // Span count 3 with horizontal orientation gives three rows that scroll sideways, not
        // three columns.
        rcCategories.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false));
        dir = new MyDirection(context);
        dir.Init();

        Pref pref = new Pref(context);
        Typeface font = Pref.GetFontApp(context);

        txtTitle.setTypeface(font, Typeface.BOLD);
        // The stored value is a hex string without the leading hash, so one is prepended before
        // parsing; when the key is absent the given fallback is used.
        txtTitle.setTextColor(Color.parseColor("#" + pref.GetValue(
                "COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        rlMain.setLayoutDirection(dir.GetLayoutDirection());
        rlMain.setTextDirection(dir.GetTextDirection());


    }

    public void Setup(ProductFilter filter, String _title) {

        // Each call makes a new list and adapter, and the callback reads these fields, so results
        // land in the list from the latest call.
        lstCategories = new ArrayList<>();
        adp1 = new Adp_Product(context, Adp_Product.CELL_TYPE.TYPE6, lstCategories);
        rcCategories.setAdapter(adp1);
        // The shimmer is shown again after the adapter is set, so placeholders stay up until the
        // callback hides them.
        rcCategories.showShimmerAdapter();
        FetchProduct fp_main = new FetchProduct(context, filter, callback);
        fp_main.fetch(1);

        txtTitle.setText(_title);

    }

    /**
     * On success the fetched items are appended to the list the adapter holds; on error the list
     * stays empty and only the placeholders go away.
     */
    private final FetchProduct.FetchProductCallback callback = new FetchProduct.FetchProductCallback() {
        @Override
        public void onComplete(List<ObjProduct> _lstMain) {

            rcCategories.hideShimmerAdapter();
            lstCategories.addAll(_lstMain);
            adp1.notifyDataSetChanged();

        }

        @Override
        public void onError(Exception e) {
            rcCategories.hideShimmerAdapter();
        }
    };


}
