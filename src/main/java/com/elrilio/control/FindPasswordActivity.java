/*
 * Collects a company name, user name and phone number, rejects the form locally if any of them is
 * blank after trimming, and otherwise posts them as one JSON object through the base class's
 * background post. The reply comes back on the UI thread in onPostResult. There, Status 1 shows
 * the notice that the new password was sent by SMS, and anything else shows the server's Message.
 */
package com.elrilio.control;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ReturnModel;
import com.elrilio.util.JsonUtils;
import com.elrilio.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码：企业名、用户名和手机号相符时，服务器把新密码发到手机
 */
public class FindPasswordActivity extends MyBaseActivity {

	private static final String FIND_URL = "http://www.server.example:8076/account/FindPassword";

	private EditText etCompany;
	private EditText etUser;
	private EditText etPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword);
		etCompany = (EditText) findViewById(R.id.editTextcompany);
		etUser = (EditText) findViewById(R.id.editTextuser);
		etPhone = (EditText) findViewById(R.id.phone);
		findViewById(R.id.findpassword_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Each value is trimmed before it is stored, so a field holding only spaces counts as empty in
	 * the check below, which reads the values back with optString.
	 */
	private void submit() {
		final JSONObject json = new JSONObject();
		try {
			json.put("CorpName", etCompany.getText().toString().trim());
			json.put("UserName", etUser.getText().toString().trim());
			json.put("Phone", etPhone.getText().toString().trim());
		} catch (JSONException e) {
			// JSONObject.put only throws for a null key or a non-finite number, and neither can
			// occur here, so the exception is wrapped unchecked rather than declared.
			throw new IllegalStateException(e);
		}
		if (json.optString("CorpName").length() == 0 || json.optString("UserName").length() == 0
				|| json.optString("Phone").length() == 0) {
			MessageUtil.AlertMessage(this, "找回密码", "请填写企业名、用户名和手机号！");
			return;
		}
		postInBackground(FIND_URL, json, "正在提交...");
	}

	@Override
	protected void onPostResult(String result) {
		// Passing null as the type skips reading Data. A "网络错误" reply or other non-JSON text fails
		// to parse, leaves Status at 0 and becomes the Message, so it lands in the failure branch.
		ReturnModel<Object> model = JsonUtils.parseJsonT(result, null);
		if (model.Status == 1) {
			MessageUtil.AlertMessage(this, "找回密码", "新密码已通过短信发送到您的手机，请查收");
		} else {
			MessageUtil.AlertMessage(this, "找回密码失败", model.Message);
		}
	}
}
