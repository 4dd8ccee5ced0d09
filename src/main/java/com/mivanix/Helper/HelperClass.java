package com.mivanix.Helper;

import android.net.Uri;

public class HelperClass {
    // encodes spaces and non-ASCII letters, keeping the link's structure
    public static String Encode_Url(String url) {
        return url == null ? "" : Uri.encode(url, ":/?&=%#@+,;~");
    }
}
