/*
 * Shows a list of posts in one of four cell styles, picked once when the adapter is built. Every
 * position reports the same view type, so all rows in one adapter use the same layout and holder.
 * onCreateViewHolder inflates the layout for that type and wraps it in the matching VHPostList
 * holder. onBindViewHolder then picks a bind method by holder class; each bind method fills the
 * title and picture and stores the post as the tag of the clickable container. The shared
 * onItemClick listener reads that tag back to open the post page.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;
import com.mivanix.Helper.HelperClass;

import java.util.List;

public class Adp_Main_Post extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cell types 1 to 4 choose both the row layout here and the layout manager in
     * PBE_PostsList.Setup.
     */
    public static final int CELL_TYPE_1 = 1;
    public static final int CELL_TYPE_2 = 2;
    public static final int CELL_TYPE_3 = 3;
    public static final int CELL_TYPE_4 = 4;
    /**
     * Public so the owning view can append fetched posts directly. The adapter does not watch this
     * list, so whoever changes it must call notifyDataSetChanged afterwards.
     */
    public List<ObjPost> lst;
    private final Context context;
    private final int cellType;

    public Adp_Main_Post(Context context, List<ObjPost> lst, int cellType) {
        this.lst = lst;
        this.context = context;
        this.cellType = cellType;
    }

    /**
     * viewType comes from getItemViewType, so it always equals cellType. Each of the values 1 to 4
     * selects its own layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        if (viewType == CELL_TYPE_1) {
            View view = LayoutInflater.from(context).inflate(R.layout.vh_pbe_post_list_1, parent, false);
            vh = new VHPostList1(view);
        } else if (viewType == CELL_TYPE_2) {
            View view = LayoutInflater.from(context).inflate(R.layout.vh_pbe_post_list_2, parent, false);
            vh = new VHPostList2(view);
        } else if (viewType == CELL_TYPE_3) {
            View view = LayoutInflater.from(context).inflate(R.layout.vh_pbe_post_list_3, parent, false);
            vh = new VHPostList3(view);
        } else if (viewType == CELL_TYPE_4) {
            View view = LayoutInflater.from(context).inflate(R.layout.vh_pbe_post_list_4, parent, false);
            vh = new VHPostList4(view);
        }
        return vh;
    }

    /**
     * The four holder classes are unrelated subclasses of ViewHolder, so at most one instanceof
     * test matches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHPostList1) {
            bindViewHolder1(position, holder);
        }

        if (holder instanceof VHPostList2) {
            bindViewHolder2(position, holder);
        }

        if (holder instanceof VHPostList3) {
            bindViewHolder3(position, holder);
        }

        if (holder instanceof VHPostList4) {
            bindViewHolder4(position, holder);
        }
    }

    /**
     * Ignores position. For example, an adapter built with CELL_TYPE_2 reports 2 for every row, so
     * one list never mixes layouts.
     */
    @Override
    public int getItemViewType(int position) {
        return cellType;
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    /**
     * The tag is set on every bind because holders are recycled. Without it, a reused row would
     * open the post it showed earlier. Glide shows ic_launcher until the picture, passed through
     * HelperClass.Encode_Url, has loaded.
     */
    private void bindViewHolder1(int position, RecyclerView.ViewHolder holder) {
        ObjPost temp = lst.get(position);
        VHPostList1 vhHolder1 = (VHPostList1) holder;
        vhHolder1.title.setText(temp.getPost_title());
        Glide.with(context).load(HelperClass.Encode_Url(temp.getPost_pic()))
                .placeholder(R.drawable.ic_launcher).into(vhHolder1.img);
        vhHolder1.rl.setTag(temp);
    }

    private void bindViewHolder2(int position, RecyclerView.ViewHolder holder) {
        ObjPost temp = lst.get(position);
        VHPostList2 vhHolder2 = (VHPostList2) holder;
        vhHolder2.title.setText(temp.getPost_title());
        Glide.with(context).load(HelperClass.Encode_Url(temp.getPost_pic()))
                .placeholder(R.drawable.ic_launcher).into(vhHolder2.img);
        vhHolder2.rl.setTag(temp);
    }

    private void bindViewHolder3(int position, RecyclerView.ViewHolder holder) {
        ObjPost temp = lst.get(position);
        VHPostList3 vhHolder3 = (VHPostList3) holder;
        vhHolder3.title.setText(temp.getPost_title());
        Glide.with(context).load(HelperClass.Encode_Url(temp.getPost_pic()))
                .placeholder(R.drawable.ic_launcher).into(vhHolder3.img);
        vhHolder3.rl.setTag(temp);
    }

    private void bindViewHolder4(int position, RecyclerView.ViewHolder holder) {
        ObjPost temp = lst.get(position);
        VHPostList4 vhHolder4 = (VHPostList4) holder;
        vhHolder4.title.setText(temp.getPost_title());
        Glide.with(context).load(HelperClass.Encode_Url(temp.getPost_pic()))
                .placeholder(R.drawable.ic_launcher).into(vhHolder4.img);
        vhHolder4.rl.setTag(temp);
    }

    /**
     * A single static listener is shared by all holders. It depends on the bind methods having
     * stored an ObjPost as the tag, and it takes the Context from the clicked view rather than
     * from the adapter.
     */
    public static final View.OnClickListener onItemClick = v -> {
        ObjPost temp = (ObjPost) v.getTag();
        new ActionManager(v.getContext()).goPostPageWithID(temp.post_id);
    };
}
