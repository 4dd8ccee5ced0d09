/*
 * A spinner adapter of strings that uses the same row layout for the closed spinner and its
 * drop-down list.
 */
package com.mivanix.FeaturesZone.UserAccount.Adaptors;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class Adp_Spinner extends ArrayAdapter<String> {
    public Adp_Spinner(Context context, int layout, List<String> lst) {
        super(context, layout, lst);
        setDropDownViewResource(layout);
    }
}
