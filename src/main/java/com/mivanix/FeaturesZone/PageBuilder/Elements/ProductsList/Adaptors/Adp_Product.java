/*
 * Adapter for a product strip or grid with an optional header image and an optional show-all
 * footer. Positions run header first (when headerImage is not empty), then the products, then the
 * footer (when showAll is set and the list is not empty). The header count offsets every product
 * index. Each product cell shows title, store, price, basket count and a discount badge. The
 * adapter redraws itself on any basket change through a listener it registers at construction,
 * which onDestroy removes.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ProductsList.Adaptors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.FeaturesZone.Order.Helper.BasketManager;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.Helper.HelperClass;

import java.util.List;

public class Adp_Product extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum CELL_TYPE {
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9
    }

    private static final int VIEW_HEADER = 0, VIEW_PRODUCT = 1, VIEW_FOOTER = 2;
    private final Activity context;
    private final CELL_TYPE cellType;
    private final List<ObjProduct> lst;
    private final String headerImage;
    private final boolean showAll;
    private final ProductFilter filter;
    /**
     * Kept in a field so the same Runnable instance can be removed in onDestroy.
     */
    private final Runnable basketListener = this::notifyDataSetChanged;

    public Adp_Product(Activity context, CELL_TYPE cellType, List<ObjProduct> lst) {
        this(context, cellType, lst, "", false, null);
    }

    public Adp_Product(Activity context, CELL_TYPE cellType, List<ObjProduct> lst, String headerImage,
                       boolean showAll, ProductFilter filter) {
        this.context = context;
        this.cellType = cellType;
        this.lst = lst;
        this.headerImage = headerImage;
        this.showAll = showAll;
        this.filter = filter;
        // The static listener list keeps this adapter reachable until onDestroy is called.
        BasketManager.addListener(basketListener);
    }

    private int headerCount() {
        return headerImage.equals("") ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount())
            return VIEW_HEADER;
        // With a header and 3 products, positions 1..3 are products and 4 is the footer.
        return position - headerCount() < lst.size() ? VIEW_PRODUCT : VIEW_FOOTER;
    }

    @Override
    public int getItemCount() {
        // For example, a header, 3 products and showAll give 5; showAll with an empty list adds no
        // footer.
        return headerCount() + lst.size() + (showAll && !lst.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_HEADER)
            return new HeaderImageViewHolder(inflater.inflate(R.layout.cell_header_picture, parent, false));
        if (viewType == VIEW_FOOTER)
            return new FooterShowAllViewHolder(inflater.inflate(R.layout.cell_fotter_showall, parent, false));
        View view = inflater.inflate(R.layout.cell_product_list_pbe_1, parent, false);
        view.getLayoutParams().width = cellWidth();
        return new ProductViewHolderPBE1(view, context);
    }

    // rows that scroll sideways get a fixed width, the grids and vertical lists fill their column
    private int cellWidth() {
        // The dp-to-pixel factor, e.g. TYPE4 at a density of 2 gives 520 pixels.
        float dp = context.getResources().getDisplayMetrics().density;
        switch (cellType) {
            case TYPE2:
            case TYPE3:
            case TYPE9:
                return (int) (150 * dp);
            case TYPE4:
                return (int) (260 * dp);
            case TYPE6:
                return (int) (110 * dp);
            default:
                return ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderImageViewHolder) {
            HeaderImageViewHolder h = (HeaderImageViewHolder) holder;
            Glide.with(context).load(HelperClass.Encode_Url(headerImage)).into(h.img);
            return;
        }
        if (holder instanceof FooterShowAllViewHolder) {
            ((FooterShowAllViewHolder) holder).rl.setTag(filter);
            return;
        }
        ProductViewHolderPBE1 h = (ProductViewHolderPBE1) holder;
        ObjProduct p = lst.get(position - headerCount());
        // Items typed category hide the price and the basket count.
        boolean category = "category".equals(p.getType());
        h.txtTitle.setText(p.getName());
        h.txtStore.setText(p.getStoreName());
        h.txtPrice.setText(p.getPrice());
        h.txtPrice.setVisibility(category ? View.GONE : View.VISIBLE);
        // The count shown is the basket quantity for variation 0.
        h.txtCount.setText(String.valueOf(new BasketManager(context).getQuantity(p, 0)));
        if (category)
            h.itemView.findViewById(R.id.cell_product_list_pbe_1_cv_count).setVisibility(View.GONE);
        h.cvDiscount.setVisibility(View.GONE);
        try {
            // Prices arrive as text, so any value that is not a number leaves the badge hidden.
            double price = Double.parseDouble(p.getPrice()), regular = Double.parseDouble(p.getRegularPrice());
            if (price < regular) {
                // A price of 80 against a regular price of 100 gives round(20.0) = 20%.
                h.txtDiscountLabel.setText(Math.round(100 * (regular - price) / regular) + "%");
                h.cvDiscount.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException ignored) {
        }
        Glide.with(context).load(HelperClass.Encode_Url(p.getImage()))
                .placeholder(R.drawable.ic_launcher).into(h.imgPic);
        // Each clickable view carries the product as its tag, for code that reads it.
        h.rlMain.setTag(p);
        h.txtAdd.setTag(p);
        h.txtSub.setTag(p);
        h.txtCount.setTag(p);
    }

    // no cell here counts down to an offer's end
    public void setRemainCounterTime(long remainTime) {
    }

    public void onDestroy() {
        // Must be called when the adapter is discarded, or basket changes keep refreshing it.
        BasketManager.removeListener(basketListener);
    }
}
