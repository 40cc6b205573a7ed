/*
 * Formats dates with SimpleDateFormat under the China locale. The full pattern is public so that
 * JsonUtils parses dates with the same one.
 */
package com.elrilio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间转换
 */
public class DateTimeUtil {

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 转换为 yyyy-MM-dd HH:mm:ss **/
    public static String ConvertDateToString(Date date) {
        // SimpleDateFormat keeps mutable state, so each call builds its own formatter rather than
        // sharing one across threads.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.CHINA).format(date);
    }

    /** 取年份，如 2026 **/
    public static String ConvertDateToStringYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }

    /** 取月份，如 03 **/
    public static String ConvertDateToStringMonth(Date date) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(date);
    }
}
