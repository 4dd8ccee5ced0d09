/*
 * Stand-in for the shimmer RecyclerView library, which no registry here serves: a RecyclerView that, while
 * "shimmering", shows plain grey placeholder rows instead of its adapter.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private Adapter<?> actualAdapter;
    private boolean shimmering;
    private int demoChildCount = 10;

    /**
     * The library reads its shimmer attributes, such as the demo layout and child count, from
     * attrs; this stub only passes attrs to RecyclerView, so the row count changes only through
     * setDemoChildCount.
     */
    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering)
            super.setAdapter(adapter);
    }

    public void setDemoChildCount(int count) {
        demoChildCount = count;
    }

    public void showShimmerAdapter() {
        shimmering = true;
        super.setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setBackgroundColor(Color.LTGRAY);
                int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
                v.setLayoutParams(new LayoutParams(size, size));
                return new ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return demoChildCount;
            }
        });
    }

    public void hideShimmerAdapter() {
        shimmering = false;
        super.setAdapter(actualAdapter);
    }
}
