/*
 * Button whose font, text colour and state-dependent background are set in one call. Each
 * background is either filled or outlined, depending on the given paint style.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SubmitButton extends AppCompatButton {
    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontColors(Typeface font, int textColor, int bgColor, int pressedColor, int disabledColor,
                              Paint.Style style) {
        setTypeface(font);
        setTextColor(textColor);
        StateListDrawable bg = new StateListDrawable();
        // A StateListDrawable uses the first matching state set, so disabled is checked before
        // pressed, and the empty set comes last as the default.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(disabledColor, style));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, style));
        bg.addState(new int[]{}, shape(bgColor, style));
        setBackground(bg);
    }

    private static GradientDrawable shape(int color, Paint.Style style) {
        GradientDrawable d = new GradientDrawable();
        if (style == Paint.Style.STROKE)
            d.setStroke(2, color);
        else
            d.setColor(color);
        return d;
    }

    public void reset() {
        setEnabled(true);
        setPressed(false);
    }
}
