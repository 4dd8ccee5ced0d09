/*
 * Downloads an image on a shared background pool and reports the colour of its top-left pixel on
 * the main thread.
 */
package com.mivanix.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ColorFinder {
    /**
     * Shared by all instances; a cached pool reuses idle threads between calls.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public enum DominantColorMode {
        ZERO_ZERO_PIX
    }

    public ColorFinder(Context context) {
    }

    public void findDominantColorFromURL(String url, DominantColorMode mode, ColorCallback callback) {
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                // An image that can't be decoded, like any exception, ends without a callback, so
                // callers must not wait for onFound.
                if (bmp == null)
                    return;
                int color = bmp.getPixel(0, 0);
                // color is an ARGB int; posting it to the main-looper handler runs the callback on
                // the UI thread.
                handler.post(() -> callback.onFound(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface ColorCallback {
        void onFound(int color);
    }
}
