/*
 * Shows FuormFragment as the whole screen content, adding it only on a first start because the
 * fragment manager restores it after recreation.
 */
package com.elrilio.control;

import android.os.Bundle;

import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.fragment.FuormFragment;

/**
 * 论坛标签页：显示论坛FuormFragment
 */
public class FuromActivity extends MyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(android.R.id.content, new FuormFragment()).commit();
		}
	}
}
