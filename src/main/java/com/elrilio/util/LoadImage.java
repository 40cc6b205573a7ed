/*
 * Downloads one image over HTTP on the calling thread and decodes it into a Bitmap. Both the
 * connect and read timeouts come from HttpUtils.TIMEOUT. Any exception is logged and swallowed, so
 * the caller only ever gets a Bitmap, the fallback drawable, or null when no fallback id was
 * given.
 */
package com.elrilio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片。下载失败时返回默认图片，没有默认图片时返回null。
 */
public class LoadImage {

    private Context context;
    private Integer defaultResId;

    public LoadImage(Context context, Integer defaultResId) {
        this.context = context;
        this.defaultResId = defaultResId;
    }

    /** 在后台线程调用 **/
    public Bitmap geBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(HttpUtils.TIMEOUT);
            conn.setReadTimeout(HttpUtils.TIMEOUT);
            // Only a 200 response is decoded; any other status leaves bitmap null, so it falls
            // through to the fallback below.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            conn.disconnect();
        } catch (Exception e) {
            Log.e("LoadImage", url + " : " + e);
        }
        // This also covers a 200 reply whose body decodeStream could not read as an image.
        if (bitmap == null && defaultResId != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), defaultResId);
        }
        return bitmap;
    }
}
