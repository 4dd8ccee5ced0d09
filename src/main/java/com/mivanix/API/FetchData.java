/*
 * Runs an HTTP request on a shared background pool and hands back the body or the failure on the
 * main thread. execute queues request on the executor. request sends a GET, or a form-encoded POST
 * when a map of values is given, and returns the body of a 2xx reply as UTF-8 text. The result, or
 * any exception, is posted through the main-looper handler to the onComplete callback. That
 * callback must be set before the result arrives.
 */
package com.mivanix.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FetchData {
    /**
     * Shared by all instances; the cached pool reuses idle threads and adds a new one when all are
     * busy.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private onComplete callBack;

    public FetchData(Context context) {
    }

    public void setCallBack(onComplete callBack) {
        this.callBack = callBack;
    }

    public void execute(String url) {
        execute(url, null);
    }

    public void execute(String url, Map<String, String> valuePairs) {
        executor.execute(() -> {
            try {
                String response = request(url, valuePairs);
                // Posting to the main-thread handler lets the callback touch views; the callBack
                // field is read only when this posted task runs.
                handler.post(() -> callBack.onDone(response));
            } catch (Exception ex) {
                handler.post(() -> callBack.onError(ex));
            }
        });
    }

    private static String request(String url, Map<String, String> valuePairs) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);
        try {
            if (valuePairs != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : valuePairs.entrySet()) {
                    // Pairs are joined with '&' in map order, e.g. {a=1, b="x y"} becomes
                    // a=1&b=x+y.
                    if (body.length() > 0)
                        body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            int code = con.getResponseCode();
            // Any status outside 200..299, such as 404, becomes an exception, so the caller sees
            // it in onError rather than onDone.
            if (code < 200 || code >= 300)
                throw new Exception("HTTP " + code + " from " + url);
            try (InputStream in = con.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(b)) > 0; )
                    buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            con.disconnect();
        }
    }

    public interface onComplete {
        void onDone(String response);

        void onError(Exception ex);
    }
}
