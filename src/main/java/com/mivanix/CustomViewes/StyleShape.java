/*
 * Builds a rounded rectangle with a stroke and a fill colour, using the pixel sizes exactly as
 * passed.
 */
package com.mivanix.CustomViewes;

import android.graphics.drawable.GradientDrawable;

public class StyleShape {
    public static GradientDrawable StrokeShape(int strokeWidth, int radius, int strokeColor, int fillColor) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setStroke(strokeWidth, strokeColor);
        d.setColor(fillColor);
        return d;
    }
}
