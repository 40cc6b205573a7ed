/*
 * Stand-in for the Umeng update service (an outside SDK that no registry serves).
 * It keeps the calls the app makes and finds no update: the app's own version check
 * (CheckVersionHelper) is the one that talks to the backend.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** Checks for an update; this stand-in never finds one. */
    public static void update(Context context) {
        // Only logs; the real agent asks Umeng's server for a newer version and can show an update
        // dialog.
        Log.i("UmengUpdateAgent", "update check (only wifi: " + updateOnlyWifi + "): no update");
    }
}
