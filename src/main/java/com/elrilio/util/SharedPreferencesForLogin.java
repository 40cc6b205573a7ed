package com.elrilio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息的SharedPreferences
 */
public class SharedPreferencesForLogin {

    private SharedPreferences preferences;

    public SharedPreferencesForLogin(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 未保存时返回null **/
    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** 未保存时返回0 **/
    public int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    public void putIntValue(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
