/*
 * Handles a login-check broadcast by logging the receiving context's class, showing a long toast
 * that reports a failed login and closing the main activity.
 */
package com.elrilio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elrilio.control.MainActivity;

public class LoginCheckReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, android.content.Intent intent) {
		Log.i("LoginCheckReceiver","LoginCheckReceiver收到广播"+context.getClass().getName());
		Toast.makeText(context, "登录失败，用户名或密码错误！", Toast.LENGTH_LONG).show();
		// Relies on MainActivity's static mainActivity field already holding the running activity
		// when the broadcast arrives.
		MainActivity.mainActivity.finish();
	}

}
