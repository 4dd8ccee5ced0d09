/*
 * Builds one product section of a page from a layout type, cell type, title, header image and
 * ProductFilter, all fixed at construction. The constructor inflates one of two layouts. prepare
 * then styles the views, picks a layout manager and placeholder count from the cell type, creates
 * the adapter and starts a single fetch. The shared callback appends the fetched products to the
 * list the adapter reads and refreshes it; on error it only removes the shimmer and logs the
 * message. When the view leaves its window, the adapter's onDestroy is called.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SpacesItemDecoration;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors.Adp_Product;
import com.mivanix.FeaturesZone.Product.Helper.FetchProduct;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.Helper.ColorFinder;
import com.mivanix.Helper.HelperClass;

import java.util.ArrayList;
import java.util.List;

public class PBE_ProductsList extends RelativeLayout {
    /**
     * TYPE1 has a title and a "more" button; TYPE2 has neither and instead takes its background
     * color from the header image.
     */
    public enum LayoutType {
        TYPE1,
        TYPE2
    }

    private Activity context = null;
    private final LayoutType layoutType;
    private final Adp_Product.CELL_TYPE cellType;
    private final String title;
    private TextView txtTitle, txtMore;
    private RelativeLayout rlMain;
    private ShimmerRecyclerView rcProducts;
    private List<ObjProduct> lstProducts;
    private ProductFilter pFilter = null;
    private Adp_Product adp1;
    private String headerImage;
    private MyDirection dir;
    /**
     * Results are appended to the list the adapter was given, and then the adapter is told that
     * its whole data set changed.
     */
    private final FetchProduct.FetchProductCallback callback = new FetchProduct.FetchProductCallback() {
        @Override
        public void onComplete(List<ObjProduct> _lstMain) {
            rcProducts.hideShimmerAdapter();
            lstProducts.addAll(_lstMain);
            adp1.notifyDataSetChanged();

        }

        @Override
        public void onError(Exception e) {
            rcProducts.hideShimmerAdapter();
            Log.i("mr2app-debug", String.valueOf(e.getLocalizedMessage()));
        }
    };

    /**
     * All arguments are stored before prepare runs because prepare reads them. headerImage must
     * not be null, since prepare calls equals on it; an empty string means no header.
     */
    public PBE_ProductsList(Activity _context, LayoutType _layoutType, Adp_Product.CELL_TYPE _cellType,
                            String _title, String headerImage, ProductFilter _pf) {

        super(_context);

        this.context = _context;
        this.layoutType = _layoutType;
        this.cellType = _cellType;
        this.title = _title;
        this.pFilter = _pf;
        this.headerImage = headerImage;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // For TYPE2, txtTitle and txtMore are never assigned and stay null, so methods that touch
        // them work only for TYPE1.
        switch (layoutType) {

            case TYPE1:
                inflater.inflate(R.layout.pbe_productslist_6, this, true);
                txtTitle = findViewById(R.id.pbe_productslist_6_title);
                txtMore = findViewById(R.id.pbe_productslist_6_more);
                rcProducts = findViewById(R.id.pbe_productslist_6_list);
                rlMain = findViewById(R.id.pbe_productslist_6_rl_main);
                break;

            case TYPE2:
                inflater.inflate(R.layout.pbe_productslist_3, this, true);
                rcProducts = findViewById(R.id.pbe_productslist_3_list);
                rlMain = findViewById(R.id.pbe_productslist_3_rl_main);
                break;

        }

        prepare();

    }

    private void prepare() {

        dir = new MyDirection(context);
        dir.Init();

        Pref pref = new Pref(context);
        Typeface font = Pref.GetFontApp(context);

        if (layoutType == LayoutType.TYPE2) {
            ColorFinder cf = new ColorFinder(context);
            // The image URL is encoded before the color lookup, and the found color is applied to
            // this whole view, not to rlMain.
            cf.findDominantColorFromURL(HelperClass.Encode_Url(headerImage),
                    ColorFinder.DominantColorMode.ZERO_ZERO_PIX,
                    _color -> PBE_ProductsList.this.setBackgroundColor(_color));

        }
        if (layoutType == LayoutType.TYPE1) {
            txtTitle.setTypeface(font, Typeface.BOLD);
            txtTitle.setTextColor(Color.parseColor("#"
                    + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));

            txtMore.setTypeface(font, Typeface.BOLD);
            txtMore.setTextColor(Color.parseColor("#"
                    + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
            txtMore.setBackgroundColor(Color.parseColor(
                    "#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")));


            txtTitle.setText(title);
            txtMore.setOnClickListener(onClickShowAll);
        }

        rcProducts.showShimmerAdapter();
        rlMain.setLayoutDirection(dir.GetLayoutDirection());
        rlMain.setTextDirection(dir.GetTextDirection());

        lstProducts = new ArrayList<>();
        // A non-empty header image selects the adapter constructor that also takes the header, a
        // true flag and the filter; otherwise the plain list constructor is used.
        if (!headerImage.equals("")) {
            adp1 = new Adp_Product(context, cellType, lstProducts, headerImage, true, pFilter);
        } else {
            adp1 = new Adp_Product(context, cellType, lstProducts);
        }

        // Each cell type sets the layout manager and the number of shimmer placeholders. For
        // example, TYPE1 gives a 2-column grid with 6 placeholders, TYPE6 a 3-row sideways grid
        // with 4, and TYPE7 or TYPE8 a vertical list with 2.
        switch (cellType) {
            case TYPE1:
                rcProducts.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 0));
                GridLayoutManager glm = new GridLayoutManager(context, 2);
                rcProducts.setLayoutManager(glm);
                rcProducts.setDemoChildCount(6);
                break;

            case TYPE2:
            case TYPE9:
            case TYPE3:
            case TYPE4:
                rcProducts.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 0));
                LinearLayoutManager llm = new LinearLayoutManager(context);
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcProducts.setLayoutManager(llm);
                rcProducts.setDemoChildCount(2);
                break;

            case TYPE5:
                rcProducts.setLayoutManager(new GridLayoutManager(context, 3));
                rcProducts.setDemoChildCount(4);
                break;

            case TYPE6:
                rcProducts.setLayoutManager(
                        new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false));
                rcProducts.setDemoChildCount(4);
                break;

            case TYPE7:
            case TYPE8:
                rcProducts.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 0));
                LinearLayoutManager llm_7 = new LinearLayoutManager(context);
                llm_7.setOrientation(LinearLayoutManager.VERTICAL);
                rcProducts.setLayoutManager(llm_7);
                rcProducts.setDemoChildCount(2);
                break;
        }


        // The shimmer is shown again after the adapter is set, so placeholders stay up until the
        // callback hides them; fetch is then called once, with 1.
        rcProducts.setAdapter(adp1);
        rcProducts.showShimmerAdapter();
        FetchProduct fp_main = new FetchProduct(context, pFilter, callback);
        fp_main.fetch(1);
    }

    /**
     * Forwards the remaining time to the adapter, which exists from the end of construction on.
     */
    public void setRemainExpTime(long _val) {
        adp1.setRemainCounterTime(_val);
    }

    /**
     * Takes a View visibility constant; works only for TYPE1, where txtMore exists.
     */
    public void setMoreButtonVisibility(int _visibility) {
        txtMore.setVisibility(_visibility);
    }

    /**
     * Opens the full product list with the same filter that fed this section.
     */
    View.OnClickListener onClickShowAll = v -> {
        ActionManager am = new ActionManager(context);
        am.goProductList(pFilter);
    };

    @Override
    protected void onDetachedFromWindow() {
        // The adapter is released before the framework's own detach work runs.
        adp1.onDestroy();
        super.onDetachedFromWindow();
    }


}
