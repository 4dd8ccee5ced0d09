/*
 * Returns a standard Android Toast for the given text and duration, without showing it.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.widget.Toast;

public class ToastAlert {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
