/*
 * Turns an object's public instance fields into a JSONObject keyed by field name, with
 * JSONObject.wrap converting each value.
 */
package com.elrilio.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 用对象的公共字段生成JSONObject，字段名即键名；列表转为数组
     */
    public static JSONObject initJsonObj(Object object, Class<?> type) throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : type.getFields()) {
                // Static fields are skipped, so constants and shared flags do not end up in the
                // request.
                if (!Modifier.isStatic(field.getModifiers())) {
                    json.put(field.getName(), JSONObject.wrap(field.get(object)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(type + ": " + e);
        }
        return json;
    }
}
