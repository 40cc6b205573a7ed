/*
 * Checks the server for a newer app version. CheckVersionTask runs on a background thread, fetches
 * the version reply and compares its Data.VersionName with the installed version name, part by
 * part. If the server's version is newer, it posts a download dialog to the UI thread. Every other
 * outcome goes through showToast, which stays silent when isAuto is set, so an automatic check
 * only speaks up when there is an update.
 */
package com.elrilio.model.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.ViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查新版本：服务器上的版本比本应用新时，提示下载
 */
public class CheckVersionHelper {

	private Activity activity;
	/** 自动检查时，已是最新版本或检查失败都不提示 **/
	private boolean isAuto;

	public CheckVersionHelper(Activity activity, boolean isAuto) {
		this.activity = activity;
		this.isAuto = isAuto;
	}

	/**
	 * 在后台线程中运行，结果回到界面线程显示
	 */
	public class CheckVersionTask implements Runnable {

		@Override
		public void run() {
			// httpGet blocks for up to its connect and read timeouts, which is why the task is run
			// off the UI thread.
			String result = new HttpUtils().httpGet(activity.getString(R.string.version_url));
			try {
				// A "网络错误" reply is not JSON, so this throws and ends in the failure toast; a
				// Status other than 1 reaches the same toast through the throw below.
				JSONObject object = new JSONObject(result);
				if (object.getInt("Status") != 1) {
					throw new JSONException(object.optString("Message"));
				}
				final String newest = object.getJSONObject("Data").getString("VersionName");
				if (compareVersion(newest, ViewHelper.getVersionName(activity)) > 0) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showUpdateDialog(newest);
						}
					});
				} else {
					showToast("已是最新版本");
				}
			} catch (JSONException e) {
				showToast("检查更新失败，请检查网络连接");
			}
		}
	}

	private void showUpdateDialog(String newest) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage("最新版本：" + newest + "，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the apk_url string resource with whatever app handles ACTION_VIEW
						// for it.
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(activity.getString(R.string.apk_url))));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	private void showToast(final String text) {
		if (isAuto) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 按点分隔的数字逐段比较，如 1.10 比 1.9 新
	 */
	private static int compareVersion(String a, String b) {
		// Example: "1.10" against "1.9" compares 10 with 9 at index 1 and returns 1. "1.2" against
		// "1.2.0" pads the missing part with 0 and returns 0.
		String[] partsA = a.split("\\.");
		String[] partsB = b.split("\\.");
		for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
			int x = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
			int y = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}
}
