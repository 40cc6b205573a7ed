/*
 * Changes the logged-in user's password after checks done on the device, then sends the stored
 * hash and the new hash to the server. The click listener checks the input against Global.mUser,
 * shows a progress dialog, and starts a worker thread. That thread calls the server and reports
 * only a success or failure code to the handler. The handler runs on the main thread and closes
 * the dialog. It then either records the change in preferences and moves to login, or shows a
 * failure toast.
 */
package com.elrilio.control;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.util.ByteUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.config.Global;

import org.json.JSONException;
import org.json.JSONObject;

// 类名称： ChangePwd
// 类描述：修改密码・・・

public class ChangePwd extends MyBaseActivity {
    private EditText change_old_pwd;// 原密码
    private EditText change_new_pwss;// 确认新密码

    private EditText change_new_pwsd;// 新密码
    private Button button_change;// 新密码点击按钮
    private ImageButton change_back;// 返回按钮・
    private String path;// 请求链接・
    private HttpUtils utils;
    /**
     * Assigned just before the worker thread starts, so the handler always has a dialog to dismiss
     * for each message it receives.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
        utils = new HttpUtils();
        button_change.setOnClickListener(changeListener);

        change_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void initView() {
        change_old_pwd = (EditText) findViewById(R.id.old_pwd);
        change_new_pwss = (EditText) findViewById(R.id.new_pwssd);
        change_new_pwsd = (EditText) findViewById(R.id.new_passwords);
        button_change = (Button) findViewById(R.id.change_ok);
        change_back = (ImageButton) findViewById(R.id.change_back);

    }

    private View.OnClickListener changeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Each field is trimmed first, so input made only of spaces counts as empty.
            if ("".equals(change_old_pwd.getText().toString().trim())
                    || "".equals(change_new_pwsd.getText().toString().trim())
                    || "".equals(change_new_pwss.getText().toString().trim()))// 有密码为空・・
            {
                Toast.makeText(ChangePwd.this, "请输入完整的密码信息!!!", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Global.mUser.PassWord is compared with md5One of the typed old password, so it
                // must hold that same hash form; a mismatch stops here without any network call.
                if (Global.mUser.PassWord
                        .equals(ByteUtil.md5One(change_old_pwd.getText()
                                .toString().trim())))// 然后输入的密码和原密码匹配
                {
                    // The two new entries are compared as plain text before hashing, and nothing
                    // is sent unless they match.
                    if (change_new_pwsd.getText().toString().trim()
                            .equals(change_new_pwss.getText().toString().trim()))// 两次新密码的匹配・・
                    {
                        String oldpwd = change_old_pwd.getText().toString()
                                .trim();
                        String newpwd = ByteUtil.md5One(change_new_pwsd
                                .getText().toString().trim());
                        String methodName = "account/ResetPassword/";
                        // The request carries the stored hash as the old credential and the md5One
                        // hash of the new password, both as path segments.
                        path = "http://www.server.example:8076/" + methodName + Global.mUser.PassWord + "/" + newpwd;
                        dialog = ProgressDialog.show(ChangePwd.this, "提示",
                                "正在修改密码请稍后...");

                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                String result = utils.httpGet(path);

                                System.out.println(result+"123");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    // Only Status 1 counts as success; any other status, or a
                                    // reply that is not valid JSON, is reported as CHANGE_NO.
                                    if (obj.getInt("Status") == 1) {
                                        handler.sendEmptyMessage(CHANGE_OK);
                                    } else {
                                        handler.sendEmptyMessage(CHANGE_NO);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(CHANGE_NO);
                                }
                            }
                        }).start();
                    } else {
                        Toast.makeText(ChangePwd.this, "两次输入密码不一致,请确认一致后修改",
                                Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(ChangePwd.this, "请输入正确旧密码",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    /**
     * Message codes passed from the worker thread to the handler; they only need to differ from
     * each other.
     */
    public static final int CHANGE_OK = 2;
    public static final int CHANGE_NO = 4;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case CHANGE_OK:
                    dialog.dismiss();
                    // Records isExist as "true" in the ZL.Phone.UserInfo preferences; the toast
                    // then asks the user to sign in again, and skip moves on to LoginActivity.
                    new SharedPreferencesForLogin(
                            ChangePwd.this, "ZL.Phone.UserInfo").putValue("isExist", "true");
                    Toast.makeText(ChangePwd.this, "修改成功，请重新登录",
                            Toast.LENGTH_LONG).show();
                    skip(LoginActivity.class);
                    break;
                case CHANGE_NO:
                    // A failure only dismisses the dialog and leaves the screen open, so the user
                    // can correct the fields and try again.
                    dialog.dismiss();
                    Toast.makeText(ChangePwd.this, "修改失败", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
