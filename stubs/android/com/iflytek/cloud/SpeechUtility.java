/*
 * Stand-in for the iFlytek speech SDK (an outside SDK that no registry serves).
 * The app only initialises it at start; this keeps that call and does nothing else.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        // Only logs; the SDK's createUtility initialises its speech service from params and
        // context, which this stub ignores.
        Log.i("SpeechUtility", "speech SDK stand-in initialised: " + params);
        return new SpeechUtility();
    }
}
