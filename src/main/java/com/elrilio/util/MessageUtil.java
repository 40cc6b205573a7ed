/*
 * Shows an alert with a title, a message and one confirm button; its null listener means a tap
 * simply closes the dialog.
 */
package com.elrilio.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框
 */
public class MessageUtil {

    /**
     * 弹出带标题和内容的提示框
     */
    public static void AlertMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
