package com.mivanix.Helper;

import android.net.Uri;

public class HelperClass {
    // encodes what a link may not hold as it is (spaces, non-ASCII letters), keeping its structure
    public static String Encode_Url(String url) {
        return url == null ? "" : Uri.encode(url, ":/?&=%#@+,;~");
    }
}
