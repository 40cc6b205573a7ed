/*
 * Adds an employee to the current user's company and then opens the SMS app with an invitation.
 * The shop defaults to the logged-in user's Department and can be changed by launching
 * ShopNameActivity for a result. invite checks the name and phone and posts them with the shop
 * number. onPostResult then builds the SMS text from the user name and initial password the server
 * returns. Global.mUser must be set before this screen opens, since onCreate and onPostResult both
 * read it.
 */
package com.elrilio.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ReturnModel;
import com.elrilio.model.entity.User;
import com.elrilio.util.JsonUtils;
import com.elrilio.util.MessageUtil;
import com.elrilio.util.config.Global;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加员工，并用短信邀请其下载登录
 */
public class InviteDownloadActivity extends MyBaseActivity {

	private static final String ADD_URL = "http://app-server.example:8076/account/AddEmployee";
	private static final int REQUEST_SHOP = 1;

	private EditText etName;
	private EditText etPhone;
	private TextView tvShop;
	/** 员工所在门店，默认与当前用户相同 **/
	private int shopNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_download);
		shopNumber = Global.mUser.Department;
		etName = (EditText) findViewById(R.id.employee_name);
		etPhone = (EditText) findViewById(R.id.employee_phoneNumber);
		tvShop = (TextView) findViewById(R.id.department_name);
		tvShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(InviteDownloadActivity.this, ShopNameActivity.class), REQUEST_SHOP);
			}
		});
		findViewById(R.id.download_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.button_yq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invite();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a pick made in ShopNameActivity returns RESULTCODE_SHOP, so backing out keeps the
		// previous name and number. Passing shopNumber as the default keeps the old number if the
		// extra is absent.
		if (requestCode == REQUEST_SHOP && resultCode == ShopNameActivity.RESULTCODE_SHOP) {
			tvShop.setText(data.getStringExtra("shopName"));
			shopNumber = data.getIntExtra("number", shopNumber);
		}
	}

	private void invite() {
		final JSONObject json = new JSONObject();
		try {
			json.put("UserName", etName.getText().toString().trim());
			json.put("Phone", etPhone.getText().toString().trim());
			// Department is stored as a number, so the blank checks below cover only the two text
			// fields.
			json.put("Department", shopNumber);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		if (json.optString("UserName").length() == 0) {
			showShortToast("请输入员工姓名");
			return;
		}
		if (json.optString("Phone").length() == 0) {
			showShortToast("请输入员工手机号");
			return;
		}
		postInBackground(ADD_URL, json, "正在添加员工...");
	}

	@Override
	protected void onPostResult(String result) {
		// On success Data is converted into a User by matching reply keys to its public fields,
		// which supplies UserName and PassWord for the message.
		ReturnModel<User> model = JsonUtils.parseJsonT(result, User.class);
		if (model.Status != 1) {
			MessageUtil.AlertMessage(this, "添加失败", model.Message);
			return;
		}
		// 服务器返回新员工的用户名和初始密码，写进邀请短信
		String text = Global.mUser.CorpName + "邀请您使用销售统计软件。企业名：" + Global.mUser.CorpName
				+ "，用户名：" + model.Data.UserName + "，初始密码：" + model.Data.PassWord
				+ "，下载地址：" + getString(R.string.apk_url);
		// The phone is read again from the field, so the fields must only be cleared after this
		// point.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + etPhone.getText().toString().trim()));
		intent.putExtra("sms_body", text);
		startActivity(intent);
		// Clearing both fields readies the form for the next employee, while the chosen shop and
		// shopNumber stay as they are.
		etName.setText("");
		etPhone.setText("");
	}
}
