/*
 * Sends the login request as a JSON body through HttpUtils on the caller's thread and reports the
 * outcome through the given Handler. The response is parsed only after the network-error sentinel
 * has been ruled out.
 */
package com.elrilio.util;

import android.os.Handler;
import android.os.Message;

import com.elrilio.model.entity.User;
import com.elrilio.util.config.Global;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号服务：登录
 */
public class ZLServiceHelper {

    private static final String LOGIN_URL = "http://www.server.example:8076/account/Login";

    private HttpUtils httpUtils = new HttpUtils();

    /**
     * 登录。成功时填入Global.mUser并发送what 1；被拒绝时发送what 0，obj为服务器的提示；
     * 连不上服务器时发送what 456。
     *
     * @param pwd 已经MD5的密码
     */
    public void login(String userName, String pwd, String corpName, Handler handler) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("UserName", userName);
        json.put("PassWord", pwd);
        json.put("CorpName", corpName);
        String result = httpUtils.postSubmit(LOGIN_URL, json);
        // The sentinel is not JSON, so it must be checked before the JSONObject constructor runs;
        // a malformed body still throws JSONException to the caller.
        if (HttpUtils.NETWORK_ERROR.equals(result)) {
            handler.sendEmptyMessage(456);
            return;
        }
        JSONObject object = new JSONObject(result);
        if (object.getInt("Status") == 1) {
            // The same response text is converted into a User list, and the first entry becomes
            // the signed-in user.
            Global.mUser = JsonUtils.ConvertJsonToList(result, User.class).get(0);
            handler.sendEmptyMessage(1);
        } else {
            // The server's Message field becomes the message's obj; a fixed wrong-credentials text
            // is used when that field is absent.
            Message message = handler.obtainMessage(0, object.optString("Message", "用户名或密码错误！"));
            handler.sendMessage(message);
        }
    }
}
