/*
 * Holds a process-wide key/value map and a static handle to the running Application, and sets up
 * the iFlytek speech utility once at startup.
 */
package com.elrilio.bartender;

import android.app.Application;

import com.elrilio.util.LogUtil;
import com.iflytek.cloud.SpeechUtility;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {

	/**
	 * Set in onCreate, so getMyApplication returns null if it is called before the application
	 * object is created.
	 */
	private static MyApplication application;

	// 全局
	public Map<String, Object> globalMap = new HashMap<String, Object>();

	public void save(String key, Object data) {
		globalMap.put(key, data);
	}

	public Object getGlobalMap(String key) {
		return globalMap.get(key);
	}

	public void clearGlobalMap() {
		globalMap.clear();
	}

	public int getSize() {
		return globalMap.size();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		// Runs once per process, before any activity can use iFlytek speech.
		SpeechUtility.createUtility(MyApplication.this, "appid=" + "YOUR_IFLYTEK_APPID");
		LogUtil.i("MyApplication--->oncreate()");
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LogUtil.i("MyApplication--->onLowMemory()");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		LogUtil.i("MyApplication--->onTerminate");
	}

	public static MyApplication getMyApplication() {
		return application;

	}

}
