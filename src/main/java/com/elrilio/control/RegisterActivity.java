/*
 * Registers a new company. After checking that all four fields are filled, it builds a CompanyInfo
 * with the password as an MD5 hex string and the current time as a "yyyy-MM-dd HH:mm:ss" string.
 * It turns that object's public fields into JSON by reflection and posts it in the background. On
 * Status 1 it sets the static isflag and opens LoginActivity with the company, contact and typed
 * password as extras, then finishes; otherwise it shows the server's message.
 */
package com.elrilio.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.CompanyInfo;
import com.elrilio.model.entity.ReturnModel;
import com.elrilio.util.ByteUtil;
import com.elrilio.util.CommonUtil;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.JsonUtils;
import com.elrilio.util.MessageUtil;

import org.json.JSONException;

import java.util.Date;

/**
 * 注册企业：成功后回到登录界面并填好企业名、联系人和密码
 */
public class RegisterActivity extends MyBaseActivity {

	/** 为true时登录界面从注册中启动，读取注册信息 **/
	public static boolean isflag;

	private static final String REGISTER_URL = "http://www.server.example:8076/account/Register";

	private EditText etCompany;
	private EditText etContacts;
	private EditText etPhone;
	private EditText etPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		etCompany = (EditText) findViewById(R.id.et_register_company);
		etContacts = (EditText) findViewById(R.id.et_register_contacts);
		etPhone = (EditText) findViewById(R.id.et_register_phone);
		etPwd = (EditText) findViewById(R.id.et_register_pwd);
		Button register = (Button) findViewById(R.id.btn_register);
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				register();
			}
		});
	}

	private void register() {
		String company = etCompany.getText().toString().trim();
		String contacts = etContacts.getText().toString().trim();
		String phone = etPhone.getText().toString().trim();
		String pwd = etPwd.getText().toString().trim();
		if (company.length() == 0 || contacts.length() == 0 || phone.length() == 0 || pwd.length() == 0) {
			MessageUtil.AlertMessage(this, "注册失败", "请填写完整的注册信息！");
			return;
		}
		// Only the MD5 hex of the password goes into the request, and the date string comes from
		// DateTimeUtil's fixed pattern.
		CompanyInfo info = new CompanyInfo(0, company, "", phone, ByteUtil.md5One(pwd), contacts,
				DateTimeUtil.ConvertDateToString(new Date()));
		try {
			// initJsonObj reports reflection access errors as JSONException, which is rethrown
			// unchecked here.
			postInBackground(REGISTER_URL, CommonUtil.initJsonObj(info, CompanyInfo.class), "正在注册...");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPostResult(String result) {
		ReturnModel<Object> model = JsonUtils.parseJsonT(result, null);
		if (model.Status == 1) {
			// isflag is static so LoginActivity can read it on its next start without a reference
			// to this screen; this class never resets it.
			isflag = true;
			Intent intent = new Intent(this, LoginActivity.class);
			// CLEAR_TOP closes any screens stacked above a LoginActivity already in the task, so
			// pressing back from login does not return to this form.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("corpName", etCompany.getText().toString().trim());
			intent.putExtra("contacts", etContacts.getText().toString().trim());
			intent.putExtra("pwd", etPwd.getText().toString().trim());
			startActivity(intent);
			finish();
		} else {
			MessageUtil.AlertMessage(this, "注册失败", model.Message);
		}
	}
}
