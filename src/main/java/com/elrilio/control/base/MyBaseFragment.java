/*
 * Logs each Android lifecycle callback of a fragment, so subclasses inherit tracing of attach,
 * create, start, resume, pause, stop and teardown. Every override first calls the framework's
 * version and then writes an info line tagged "LOG". The message is the runtime class name joined
 * directly to the callback name, such as com.example.HomeFragmentonStart().
 */
package com.elrilio.control.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyBaseFragment extends Fragment {
	/**
	 * Nothing in this class assigns it; it is protected so subclasses can.
	 */
	protected View rootView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.i("LOG", getClass().getName()+ "onAttach()");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("LOG", getClass().getName()+ "onCreate()");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("LOG", getClass().getName()+ "onCreateView()");
		// Returns the framework default, which is null for the base Fragment, so a subclass must
		// override this to show any view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		Log.i("LOG", getClass().getName()+ "onActivityCreate()");
	}

	@Override
	public void onStart() {

		super.onStart();
		Log.i("LOG", getClass().getName()+ "onStart()");
	}

	@Override
	public void onResume() {

		super.onResume();
		Log.i("LOG", getClass().getName()+ "onResume()");
	}

	@Override
	public void onPause() {

		super.onPause();
		Log.i("LOG", getClass().getName()+ "onPause()");
	}

	@Override
	public void onStop() {

		super.onStop();
		Log.i("LOG", getClass().getName()+ "onStop()");
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		Log.i("LOG", getClass().getName()+ "onDestroyView()");
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		Log.i("LOG", getClass().getName()+ "onDestroy()");
	}

	@Override
	public void onDetach() {

		super.onDetach();
		Log.i("LOG", getClass().getName()+ "onDetach()");
	}

}
