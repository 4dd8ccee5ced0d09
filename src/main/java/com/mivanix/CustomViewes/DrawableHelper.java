/*
 * Builder that loads a drawable resource and tints it with a parsed colour string. withColor and
 * withDrawable must both run before tint, and get returns the result.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {
    private final Context context;
    private int color;
    private Drawable drawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read.
        this.color = Color.parseColor(color);
        return this;
    }

    public DrawableHelper withDrawable(int drawableRes) {
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)).mutate();
        return this;
    }

    public DrawableHelper tint() {
        DrawableCompat.setTint(drawable, color);
        return this;
    }

    public Drawable get() {
        return drawable;
    }
}
