/*
 * Shows the logged-in user's avatar and company name, both read from Global.mUser, which must
 * already be set, and closes on the cancel icon. The AvartarViewHelper is built with the user Id
 * and the view, and the instance is not stored anywhere.
 */
package com.elrilio.control;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.util.AvartarViewHelper;
import com.elrilio.util.config.Global;
import com.elrilio.view.AvartarView;

/**
 * 个人资料：头像、姓名和企业名
 */
public class SettingsActivity extends MyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		AvartarView avartarView = (AvartarView) findViewById(R.id.ll_useinfo_setting_user);
		new AvartarViewHelper(this, Global.mUser.Id, avartarView);
		((TextView) findViewById(R.id.tv_userinfo_setting_company)).setText(Global.mUser.CorpName);
		findViewById(R.id.iv_cancel_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
