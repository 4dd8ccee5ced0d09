/*
 * Loads the whole store list, keeps the entry whose id matches the store id from the Intent, and
 * fills the name, rating and icon views from it. refresh runs at creation and also serves as the
 * comment dialog's callback.
 */
package com.mivanix.FeaturesZone.Dokan.Views;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.Helper.HelperClass;

/**
 * A vendor (icon, name, rating) and a button to rate and comment on it.
 */
public class ActVendorProfile extends AppCompatActivity implements DlgSendVendorComment.onDone {
    public static final String EXTRA_STORE_ID = "store_id";
    /**
     * Stays null until the matching vendor arrives, and while it is null the comment button does
     * nothing.
     */
    private ObjVendor vendor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vendor_profile);
        findViewById(R.id.act_vendor_profile_btn_comment).setOnClickListener(v -> {
            if (vendor != null)
                new DlgSendVendorComment(this, vendor, this).show(getFragmentManager(), "comment");
        });
        refresh();
    }

    @Override
    public void refresh() {
        // A missing extra gives 0, which matches a store only if one has id 0.
        int storeId = getIntent().getIntExtra(EXTRA_STORE_ID, 0);
        FetchData fetchData = new FetchData(this);
        fetchData.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String response) {
                // If no store matches, nothing is shown; a server failure only raises a toast.
                for (ObjVendor v : ObjVendor.GetList(response)) {
                    if (v.get_store_id() == storeId)
                        show(v);
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastAlert.makeText(ActVendorProfile.this, getString(R.string.error_on_server), Toast.LENGTH_SHORT).show();
            }
        });
        fetchData.execute(LinkMaker.getVendor(this));
    }

    /**
     * The vendor is stored first, so the comment button can open the dialog for it.
     */
    private void show(ObjVendor v) {
        vendor = v;
        ((TextView) findViewById(R.id.act_vendor_profile_txt_name)).setText(v.get_Name());
        ((RatingBar) findViewById(R.id.act_vendor_profile_rating)).setRating(v.get_Rating());
        Glide.with(this).load(HelperClass.Encode_Url(v.get_Icon()))
                .placeholder(R.drawable.ic_launcher).into((ImageView) findViewById(R.id.act_vendor_profile_img));
    }
}
