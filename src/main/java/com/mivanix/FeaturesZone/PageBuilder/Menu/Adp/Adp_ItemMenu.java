/*
 * Adapts a list of slide-menu items into RecyclerView rows, all drawn in one cell style that is
 * fixed when the adapter is built. The same cellType value picks both the layout and holder class
 * in onCreateViewHolder and the binder in onBindViewHolder, so those two switches must stay in
 * step or the binder's cast will fail. Each binder shows a separator for an item whose action is
 * 0, and otherwise shows its title and a Glide-loaded image. The profile style also adds a chevron
 * that follows the layout direction.
 */
package com.mivanix.FeaturesZone.PageBuilder.Menu.Adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.CustomViewes.DrawableHelper;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Menu.Objects.ObjSlideMenuItem;
import com.mivanix.Helper.HelperClass;

import java.util.List;

public class Adp_ItemMenu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as is, not copied, so later changes to it show up once the adapter
     * is notified; it is read on every bind and for the count.
     */
    private final List<ObjSlideMenuItem> lst;
    /**
     * Fixed for the adapter's lifetime; the viewType argument is ignored, so every row in one
     * adapter uses the same holder class.
     */
    private final MENU_CELL_TYPE cellType;
    private final Context context;

    public Adp_ItemMenu(Context context, MENU_CELL_TYPE cellType, List<ObjSlideMenuItem> lst) {
        this.lst = lst;
        this.context = context;
        this.cellType = cellType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // CELL_1_LEFT and CELL_1_RIGHT inflate different layouts but share VHMenu1, so both
        // layouts must define the ids VHMenu1 looks up.
        switch (cellType) {
            case CELL_1_LEFT: {
                View v1 = LayoutInflater.from(context).inflate(R.layout.cell_menu_item_type1_left, parent, false);
                return new VHMenu1(v1);
            }
            case CELL_1_RIGHT: {
                View v1 = LayoutInflater.from(context).inflate(R.layout.cell_menu_item_type1_right, parent, false);
                return new VHMenu1(v1);
            }
            case CELL_2: {
                View v2 = LayoutInflater.from(context).inflate(R.layout.cell_menu_item_type2, parent, false);
                return new VHMenu2(v2);
            }
            case CELL_3: {
                View v2 = LayoutInflater.from(context).inflate(R.layout.cell_menu_item_type3, parent, false);
                return new VHMenu3(v2);
            }
            case CELL_ITEMS_PROFILE: {
                View v2 = LayoutInflater.from(context).inflate(R.layout.cell_menu_item_profile, parent, false);
                return new VH_ItemsProfile(v2);
            }
        }

        return null;

    }


    /**
     * Dispatches on the same cellType used at creation, which is what makes each binder's cast to
     * its holder class valid.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (cellType) {
            case CELL_1_LEFT:
            case CELL_1_RIGHT:
                onBindCell1(holder, position);
                break;
            case CELL_2:
                onBindCell2(holder, position);
                break;
            case CELL_ITEMS_PROFILE:
                onBindItemProfile(holder, position);
                break;
            case CELL_3:
                onBindCell3(holder, position);
                break;

        }
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and no holder is created or bound.
        return lst.size();
    }

    /**
     * Both views have their visibility set in each branch because recycled holders keep the state
     * of the row they last showed; for example, a separator row reused for a titled item needs its
     * container shown again.
     */
    private void onBindCell1(RecyclerView.ViewHolder holder, final int position) {
        VHMenu1 vh = (VHMenu1) holder;

        ObjSlideMenuItem item = lst.get(position);
        if (item.GetAction() == 0) {
            vh.rl_container.setVisibility(View.GONE);
            vh.ll_sep.setVisibility(View.VISIBLE);
        } else {
            vh.ll_sep.setVisibility(View.GONE);
            vh.rl_container.setVisibility(View.VISIBLE);
            vh.txt_menu.setText(item.GetTitle());
            String picUrl = lst.get(position).GetPic();
            // The picture path goes through HelperClass.Encode_Url before Glide loads it into the
            // image view.
            Glide.with(context)
                    .load(HelperClass.Encode_Url(picUrl))
                    .into(vh.img_menu);
            // An empty picture path hides the image view, so the row shows its title alone.
            if (picUrl.equals("")) {
                vh.img_menu.setVisibility(View.GONE);
            } else {
                vh.img_menu.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Same separator, title and image logic as onBindCell1, applied to VHMenu2's views, whose
     * container is a RelativeLayout.
     */
    private void onBindCell2(RecyclerView.ViewHolder holder, final int position) {
        VHMenu2 vh = (VHMenu2) holder;

        ObjSlideMenuItem item = lst.get(position);
        if (item.GetAction() == 0) {
            vh.rl_container.setVisibility(View.GONE);
            vh.ll_sep.setVisibility(View.VISIBLE);
        } else {
            vh.ll_sep.setVisibility(View.GONE);
            vh.rl_container.setVisibility(View.VISIBLE);
            vh.txt_menu.setText(item.GetTitle());
            String picUrl = lst.get(position).GetPic();
            Glide.with(context)
                    .load(HelperClass.Encode_Url(picUrl))
                    .into(vh.img_menu);
            if (picUrl.equals("")) {
                vh.img_menu.setVisibility(View.GONE);
            } else {
                vh.img_menu.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Same logic again for VHMenu3, whose title is a VerticalTextView.
     */
    private void onBindCell3(RecyclerView.ViewHolder holder, final int position) {
        VHMenu3 vh = (VHMenu3) holder;
        ObjSlideMenuItem item = lst.get(position);
        if (item.GetAction() == 0) {
            vh.rl_container.setVisibility(View.GONE);
            vh.ll_sep.setVisibility(View.VISIBLE);
        } else {
            vh.ll_sep.setVisibility(View.GONE);
            vh.rl_container.setVisibility(View.VISIBLE);
            vh.txt_menu.setText(item.GetTitle());
            String picUrl = lst.get(position).GetPic();
            Glide.with(context)
                    .load(HelperClass.Encode_Url(picUrl))
                    .into(vh.img_menu);
            if (picUrl.equals("")) {
                vh.img_menu.setVisibility(View.GONE);
            } else {
                vh.img_menu.setVisibility(View.VISIBLE);

            }
        }
    }
    /**
     * Binds like the other cells, then adds a tinted chevron as a compound drawable on the title.
     */
    private void onBindItemProfile(RecyclerView.ViewHolder holder, final int position) {
        VH_ItemsProfile vh = (VH_ItemsProfile) holder;
        ObjSlideMenuItem item = lst.get(position);
        if (item.GetAction() == 0) {
            vh.rl_container.setVisibility(View.GONE);
            vh.ll_sep.setVisibility(View.VISIBLE);
        } else {
            vh.ll_sep.setVisibility(View.GONE);
            vh.rl_container.setVisibility(View.VISIBLE);
            vh.txt_menu.setText(item.GetTitle());
            String picUrl = lst.get(position).GetPic();
            Glide.with(context)
                    .load(HelperClass.Encode_Url(picUrl))
                    .into(vh.img_menu);
            if (picUrl.equals("")) {
                vh.img_menu.setVisibility(View.GONE);
            } else {
                vh.img_menu.setVisibility(View.VISIBLE);

            }
            // In right-to-left layouts a left-pointing chevron goes in the left drawable slot;
            // otherwise a right-pointing chevron goes in the right slot. The tint is the color
            // resource turned into a hex string: for example, an int of 0x80FF0000 becomes
            // "#80ff0000".
            if (new MyDirection(context).GetLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                vh.txt_menu.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.withContext(context)
                        .withColor("#" +
                                Integer.toHexString
                                        (context.getResources().getColor(R.color.bblack_25)))
                        .withDrawable(R.drawable.ic_baseline_chevron_left_20)

                        .tint()
                        .get(), null, null, null);
            else
                vh.txt_menu.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableHelper.withContext(context)
                        .withColor("#" +
                                Integer.toHexString
                                        (context.getResources().getColor(R.color.bblack_25)))
                        .withDrawable(R.drawable.ic_baseline_chevron_right_20)

                        .tint()
                        .get(), null);

        }
    }

    /**
     * Each constant selects one layout and holder pair in onCreateViewHolder; the two CELL_1
     * constants differ only in their layout file.
     */
    public enum MENU_CELL_TYPE {
        CELL_1_RIGHT,
        CELL_1_LEFT,
        CELL_2,
        CELL_3,
        CELL_ITEMS_PROFILE,
    }
}
