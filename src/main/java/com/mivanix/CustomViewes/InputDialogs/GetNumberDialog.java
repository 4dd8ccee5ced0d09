/*
 * Shows a number picker in an OK/Cancel dialog. On OK it passes the chosen value, with the
 * caller's tag unchanged, to the callback.
 */
package com.mivanix.CustomViewes.InputDialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

public class GetNumberDialog {
    private final AlertDialog dialog;

    public GetNumberDialog(Context context, Object tag, int min, int max, Callback callback, String title) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        // A max of 0 or less gives a range of 100 values, e.g. min 1 becomes 1..100.
        picker.setMaxValue(max > 0 ? max : min + 99);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onSelect(picker.getValue(), tag))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface Callback {
        void onSelect(int value, Object tag);
    }
}
