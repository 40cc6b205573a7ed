/*
 * Base for the app's screens: each one registers itself as MainActivity.currentACtivity on resume.
 * Subclasses get a two-press exit, a plain navigation helper, short toasts, and a background JSON
 * post whose reply arrives on the UI thread in the overridable onPostResult.
 */
package com.elrilio.control.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.elrilio.control.MainActivity;
import com.elrilio.util.HttpUtils;

import org.json.JSONObject;

/**
 * 界面基类：记录前台界面，两次返回退出，跳转和提示
 */
public class MyBaseActivity extends Activity {

	/** 两次返回键之间允许的最长间隔（毫秒） **/
	private static final long EXIT_INTERVAL = 2000;

	/**
	 * Zero until the first press, so the first press is always more than EXIT_INTERVAL after it
	 * and only shows the toast.
	 */
	private long lastBackTime;

	@Override
	protected void onResume() {
		super.onResume();
		// 对话框和提示使用前台界面
		MainActivity.currentACtivity = this;
	}

	/**
	 * 两秒内第二次按返回键时退出，第一次只提示
	 */
	public void secendExit(int keyCode, KeyEvent event) {
		// Example: presses at 10000 ms and 11500 ms differ by 1500, which is within 2000, so the
		// second press finishes the screen. A press at 13000 after one at 10000 only shows the
		// toast and restarts the window.
		long now = System.currentTimeMillis();
		if (now - lastBackTime > EXIT_INTERVAL) {
			lastBackTime = now;
			showShortToast("再按一次退出程序");
		} else {
			finish();
		}
	}

	/** 打开另一个界面 **/
	public void skip(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}

	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示进度框并在后台线程提交json；应答回到界面线程，关闭进度框后交给onPostResult
	 */
	protected void postInBackground(final String url, final JSONObject json, String message) {
		final ProgressDialog dialog = ProgressDialog.show(this, "提示", message);
		// The Handler is built on the calling UI thread, so the post below brings the result back
		// there, where the dialog may be dismissed and views touched.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = new HttpUtils().postSubmit(url, json);
				handler.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						onPostResult(result);
					}
				});
			}
		}).start();
	}

	/** postInBackground的应答，或"网络错误" **/
	protected void onPostResult(String result) {
	}
}
