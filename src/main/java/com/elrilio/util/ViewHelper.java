/*
 * Small helpers that read the app's version name from the package manager and convert dp values to
 * pixels.
 */
package com.elrilio.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 界面辅助
 */
public class ViewHelper {

    /** 清单中的versionName **/
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** dp 转为像素 **/
    public static float dip2px(Context context, float dpValue) {
        // The added 0.5 makes a later cast to int round to the nearest pixel. For example, 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
