/*
 * waitFor drives everything here. Each round it sleeps on the real clock so other threads can
 * work, advances the paused main looper so posted callbacks run, and measures and lays out the
 * screen at 1080×1920 so lists lay out their rows. It stops once the condition holds, or fails
 * after 200 rounds. settle is waitFor with a fixed round count, and texts and find walk the view
 * tree.
 */
package com.mivanix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for answers that come back to the main thread, and what a screen shows. */
public class Screens {
    public static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms sleep plus 20 ms of looper time, about five seconds of real
        // sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // The failure message lists the texts on screen, to show what did appear.
        if (!done.getAsBoolean())
            throw new AssertionError("not shown in time: " + texts(root));
    }

    public static void tapRow(RecyclerView rv, View row) {
        // A point 5 px inside the row's top-left corner, in RecyclerView coordinates.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        // A down and an up 50 ms apart at the same point, a quick pair that GestureDetector can
        // report as a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static void settle(View root) throws InterruptedException {
        int[] n = {0};
        // The condition first holds on its 41st check, so 40 rounds run, about one second of
        // sleep.
        waitFor(root, () -> ++n[0] > 40);
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is GONE or INVISIBLE is skipped with its whole subtree, so only views whose
        // own flag is VISIBLE are reported.
        if (v.getVisibility() != View.VISIBLE)
            return out;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Depth-first search that returns the first TextView with exactly this text, hidden ones
     * included, or null.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
