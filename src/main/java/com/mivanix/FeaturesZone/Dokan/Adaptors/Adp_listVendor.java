/*
 * Binds vendors to rows of a caller-chosen layout, showing name, city and icon. The layout must
 * contain the three view ids looked up in VH; otherwise findViewById returns null and setTypeface
 * fails. The icon URL goes through HelperClass.Encode_Url before Glide loads it, and the launcher
 * icon shows until the image arrives.
 */
package com.mivanix.FeaturesZone.Dokan.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.Helper.HelperClass;

import java.util.List;

public class Adp_listVendor extends RecyclerView.Adapter<Adp_listVendor.VH> {
    private final Context context;
    private final int layout;
    private final List<ObjVendor> lst;

    public Adp_listVendor(Context context, int layout, List<ObjVendor> lst) {
        this.context = context;
        this.layout = layout;
        this.lst = lst;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself, while parent still supplies
        // the layout params.
        return new VH(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ObjVendor v = lst.get(position);
        holder.name.setText(v.get_Name());
        holder.city.setText(v.get_City());
        Glide.with(context).load(HelperClass.Encode_Url(v.get_Icon()))
                .placeholder(R.drawable.ic_launcher).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so a caller that changes it must notify the adapter.
        return lst.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView name, city;
        final ImageView icon;

        VH(View view) {
            super(view);
            name = view.findViewById(R.id.cell_adp_list_vendor_txt_name);
            city = view.findViewById(R.id.cell_adp_list_vendor_txt_city);
            icon = view.findViewById(R.id.cell_adp_list_vendor_img);
            // Fonts are set once per holder, not on every bind.
            name.setTypeface(Pref.GetFontApp(view.getContext()));
            city.setTypeface(Pref.GetFontApp(view.getContext()));
        }
    }
}
