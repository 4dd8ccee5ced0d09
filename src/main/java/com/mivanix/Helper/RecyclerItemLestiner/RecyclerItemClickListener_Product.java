/*
 * Turns single taps on RecyclerView rows into item-click callbacks carrying the tapped row's
 * adapter position. A GestureDetector decides whether a touch sequence is a tap. When it is and a
 * row lies under the finger, the listener is told and the event is consumed.
 */
package com.mivanix.Helper.RecyclerItemLestiner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivanix.FeaturesZone.Product.Objects.ObjProduct;

import java.util.List;

public class RecyclerItemClickListener_Product implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public RecyclerItemClickListener_Product(Context context, OnItemClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes detector.onTouchEvent report true for a tap's up
                // event, which is when a click fires.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // A row without a known adapter position gets no callback, but the tap is still
            // consumed.
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(child, position);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(View view, int position, List<ObjProduct> list);
    }
}
