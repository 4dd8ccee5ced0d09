/*
 * Loads one page of products, or of product categories, for a ProductFilter, and hands the parsed
 * list to the caller's callback. fetch builds the link from the filter, runs FetchData, and parses
 * the response with ObjProduct.GetList. A JSON parse failure reaches the same onError as a network
 * failure, so callers handle both in one place.
 */
package com.mivanix.FeaturesZone.Product.Helper;

import android.app.Activity;

import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;

import org.json.JSONException;

import java.util.List;

public class FetchProduct {
    private final Activity context;
    private final ProductFilter filter;
    private final FetchProductCallback callback;

    public FetchProduct(Activity context, ProductFilter filter, FetchProductCallback callback) {
        this.context = context;
        this.filter = filter;
        this.callback = callback;
    }

    /**
     * The filter is read at call time, so changing its fields between calls changes later
     * requests; page goes to LinkMaker unchanged alongside filter.perPage.
     */
    public void fetch(int page) {
        String link = filter.categories ? LinkMaker.getCategoriesLINK(context, filter.perPage, page)
                : LinkMaker.getProductsLINK(context, filter.perPage, page, filter.category);
        FetchData fd = new FetchData(context);
        fd.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String response) {
                try {
                    callback.onComplete(ObjProduct.GetList(response, filter.categories));
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
        fd.execute(link);
    }

    public interface FetchProductCallback {
        void onComplete(List<ObjProduct> lst);

        void onError(Exception e);
    }
}
