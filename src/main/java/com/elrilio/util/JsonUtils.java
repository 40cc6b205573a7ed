/*
 * Maps replies of the form {Status, Message, Data} into entity classes by reflection. Each public,
 * non-static field whose name appears as a key is filled through value. value reads primitives
 * with opt defaults, parses dates with DateTimeUtil's pattern, and stores anything else as its
 * text. ConvertJsonToList throws on bad input, while parseJsonT never throws and reports failures
 * in Message.
 */
package com.elrilio.util;

import com.elrilio.model.entity.ReturnModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 把服务器应答 {Status, Data} 转换为实体，按公共字段名取值
 */
public class JsonUtils {

    /**
     * 读取应答中的"Data"数组，每一项转换为一个对象
     */
    public static <T> List<T> ConvertJsonToList(String json, Class<T> type) throws JSONException {
        List<T> list = new ArrayList<T>();
        // Throws if the text is not JSON or if Data is missing or not an array, so a "网络错误" reply
        // reaches the caller as a JSONException.
        JSONArray data = new JSONObject(json).getJSONArray("Data");
        for (int i = 0; i < data.length(); i++) {
            list.add(convert(data.getJSONObject(i), type));
        }
        return list;
    }

    /**
     * 读取应答的Status和Message；给出type时同时转换"Data"对象
     */
    public static <T> ReturnModel<T> parseJsonT(String json, Class<T> type) {
        ReturnModel<T> model = new ReturnModel<T>();
        try {
            JSONObject object = new JSONObject(json);
            // A missing Status throws as well, so the model keeps Status 0 and is treated as a
            // failure.
            model.Status = object.getInt("Status");
            model.Message = object.optString("Message", "");
            // Data that is an array or null is left unset even when a type is given.
            if (type != null && object.optJSONObject("Data") != null) {
                model.Data = convert(object.getJSONObject("Data"), type);
            }
        } catch (JSONException e) {
            // 无法解析的应答（如"网络错误"）按失败处理，提示即应答本身
            model.Message = json;
        }
        return model;
    }

    private static <T> T convert(JSONObject object, Class<T> type) throws JSONException {
        try {
            // newInstance needs an accessible no-argument constructor; otherwise the error is
            // rethrown as a JSONException.
            T item = type.newInstance();
            for (Field field : type.getFields()) {
                String name = field.getName();
                // Keys with no matching field are ignored, and fields with no key keep their
                // constructor defaults.
                if (Modifier.isStatic(field.getModifiers()) || !object.has(name)) {
                    continue;
                }
                field.set(item, value(object, name, field.getType()));
            }
            return item;
        } catch (InstantiationException e) {
            throw new JSONException(type + ": " + e);
        } catch (IllegalAccessException e) {
            throw new JSONException(type + ": " + e);
        }
    }

    private static Object value(JSONObject object, String name, Class<?> type) throws JSONException {
        // Missing or unparsable primitives read as 0 or false through the opt defaults, so they
        // never throw.
        if (type == int.class) {
            return object.optInt(name);
        } else if (type == long.class) {
            return object.optLong(name);
        } else if (type == double.class) {
            return object.optDouble(name, 0);
        } else if (type == boolean.class) {
            return object.optBoolean(name);
        } else if (object.isNull(name)) {
            return null;
        } else if (type == Date.class) {
            try {
                return new SimpleDateFormat(DateTimeUtil.DATE_TIME_FORMAT, Locale.CHINA)
                        .parse(object.getString(name));
            } catch (ParseException e) {
                throw new JSONException(name + ": " + e.getMessage());
            }
        }
        // String fields receive the value's text, so a JSON number 12 is stored as "12".
        return object.get(name).toString();
    }
}
