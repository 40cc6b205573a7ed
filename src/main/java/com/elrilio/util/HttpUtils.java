/*
 * Sends a blocking GET or JSON POST with HttpURLConnection and returns the body as UTF-8 text.
 * Every failure, whether a thrown exception or any status other than 200, becomes the
 * NETWORK_ERROR string. Callers therefore always get text back and tell failure apart by comparing
 * it or by failing to parse it. The logged-in user's Passport is attached as a header when
 * present.
 */
package com.elrilio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elrilio.util.config.Global;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：返回服务器的应答，出错时返回"网络错误"
 */
public class HttpUtils {

    /** 请求失败时的返回值，调用方与之比较 **/
    public static final String NETWORK_ERROR = "网络错误";

    /**
     * In milliseconds, and applied to both connecting and reading, so a call can wait about 10 s
     * for each.
     */
    static final int TIMEOUT = 10000;

    public String httpGet(String url) {
        return request(url, null);
    }

    public String postSubmit(String url, JSONObject json) {
        return request(url, json.toString());
    }

    private String request(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // 服务器凭passport识别当前用户
            if (Global.mUser != null && Global.mUser.Passport != null) {
                conn.setRequestProperty("Passport", Global.mUser.Passport);
            }
            // A null body means GET; a body switches the request to POST with a JSON content type.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Other codes such as 201 or 404 return NETWORK_ERROR without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return NETWORK_ERROR;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            // All bytes are gathered before decoding, so a multibyte character split across two
            // reads is not broken.
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            Log.e("HttpUtils", url + " : " + e);
            return NETWORK_ERROR;
        } finally {
            // finally releases the connection after a success, an exception and the early
            // NETWORK_ERROR return alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean IsHaveInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
