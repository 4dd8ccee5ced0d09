/*
 * A page element that shows a category title, a list of posts from that category and a "more"
 * button. The constructor inflates the layout, finds the views, styles them from Pref and wires
 * the button. Setup must be called next. It stores the category, chooses a layout manager for the
 * cell type and attaches an empty adapter showing shimmer placeholders. It then fetches posts and,
 * when they arrive, appends them to the adapter's list and hides the shimmer.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.camikala.app.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.API.Parse;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SpacesItemDecoration;
import com.mivanix.CustomViewes.StyleShape;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PBE_PostsList extends RelativeLayout {

    private final Context context;
    private ShimmerRecyclerView reclist;
    private TextView txt;
    private Button btn;
    private String title;
    /**
     * Set in Setup. It is 0 when the category id string is empty.
     */
    private int catID;
    private int cellType;
    private Adp_Main_Post adp;

    public PBE_PostsList(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true makes the inflated views children of this layout,
        // so findViewById in findView can find them.
        inflater.inflate(R.layout.pbe_postslist, this, true);

        // findView must run first because prepare and setListeners use the views it stores.
        findView();
        prepare();
        setListeners();
    }

    private void findView() {
        btn = findViewById(R.id.inflate_liner_btnmore);
        txt = findViewById(R.id.inflate_liner_txt);
        reclist = findViewById(R.id.inflate_recyclerview_reclist);
    }

    private void prepare() {
        Pref pref = new Pref(context);
        MyDirection myDirection = new MyDirection(context);
        myDirection.Init();
        btn.setText(context.getResources().getString(R.string.more));
        Typeface tf = Pref.GetFontApp(context);
        btn.setTypeface(tf);
        btn.setBackgroundDrawable(StyleShape.StrokeShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(tf);
        txt.setTextDirection(myDirection.GetTextDirection());
        txt.setLayoutDirection(myDirection.GetLayoutDirection());
        // Stops the list from taking scroll gestures through nested scrolling, so an enclosing
        // scroll container scrolls instead.
        reclist.setNestedScrollingEnabled(false);
    }

    private void setListeners() {
        // catID and title are read at click time, so the button uses the values from the latest
        // Setup call.
        btn.setOnClickListener(view -> new ActionManager(context).goPostsListWithCatID(catID, title));
    }

    /**
     * catId must be either empty or a decimal integer; otherwise Integer.parseInt throws
     * NumberFormatException. For example, "" gives catID 0 and "12" gives 12.
     */
    public void Setup(String catName, String catId, int cellType) {
        this.cellType = cellType;
        if (catId.equals("")) {
            this.catID = 0;
        } else {
            this.catID = Integer.parseInt(catId);
        }

        this.title = catName;
        txt.setText(String.valueOf(catName));

        // Types 1 and 3 use one horizontal row and type 2 a two-column vertical grid. Type 4 uses
        // a three-row horizontal grid without spacing decoration. Any other value sets no layout
        // manager.
        switch (cellType) {
            case Adp_Main_Post.CELL_TYPE_1:
            case Adp_Main_Post.CELL_TYPE_3: {
                reclist.addItemDecoration(new SpacesItemDecoration(2, 2, 2, 2));
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                reclist.setLayoutManager(manager);
                break;
            }
            case Adp_Main_Post.CELL_TYPE_2: {
                GridLayoutManager manager = new GridLayoutManager(context, 2);
                reclist.setLayoutManager(manager);
                reclist.addItemDecoration(new SpacesItemDecoration(2, 2, 2, 2));
                break;
            }
            case Adp_Main_Post.CELL_TYPE_4: {
                reclist.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false));
                break;
            }
        }

        // The adapter starts empty, and the shimmer placeholders stand in until the fetch
        // finishes.
        adp = new Adp_Main_Post(context, new ArrayList<>(), cellType);
        reclist.setAdapter(adp);
        reclist.showShimmerAdapter();

        // An empty id (after trimming) requests the general post link; otherwise a link for that
        // category is built.
        String link = catId.trim().equals("") ? LinkMaker.getPostLINK(context, 10, 0)
                : LinkMaker.getPostCatLINK(context, 10, 0, catId);

        FetchData ft = new FetchData(context);
        ft.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String result) {
                List<ObjPost> lst = new ArrayList<>();
                try {
                    // If parsing throws, lst stays the empty list created above. Nothing is
                    // appended, but the shimmer is still hidden.
                    lst = Parse.getPost(context, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The posts are appended in place to the list the adapter reads, and
                // notifyDataSetChanged makes the adapter redraw with them.
                adp.lst.addAll(lst);
                adp.notifyDataSetChanged();
                reclist.hideShimmerAdapter();
            }

            @Override
            public void onError(Exception e) {
                // On error the list stays empty and only the placeholders are removed.
                reclist.hideShimmerAdapter();
            }
        });
        ft.execute(link);
    }


}
