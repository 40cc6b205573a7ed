/*
 * Reads and writes string and int values in one private SharedPreferences file whose name the
 * caller supplies. Each put uses commit, so the value has been written by the time the call
 * returns.
 */
package com.elrilio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 保存登录信息的SharedPreferences
 */
public class SharedPreferencesForLogin {

    private SharedPreferences preferences;

    public SharedPreferencesForLogin(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 未保存或已清空（""）时返回null **/
    public String getValue(String key) {
        String value = preferences.getString(key, null);
        // For example, after putValue(k, "") this returns null, just as it does for a key that was
        // never stored.
        return TextUtils.isEmpty(value) ? null : value;
    }

    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** 未保存时返回0 **/
    public int getIntValue(String key) {
        // A stored 0 cannot be told apart from a missing key.
        return preferences.getInt(key, 0);
    }

    public void putIntValue(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
