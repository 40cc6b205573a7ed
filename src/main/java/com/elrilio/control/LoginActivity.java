/*
 * Drives the sign-in screen. On creation it fills the fields from the "ZL.Phone.UserInfo"
 * preferences. When the saved record is flagged for automatic login, it either checks the
 * credentials against those preferences offline, or opens MainActivity at once and logs in again
 * on a background thread. A manual login validates the fields and sends either the stored password
 * value or ByteUtil.md5One of a newly typed one through mDataHelper.login on a worker thread,
 * which reports back through handler. handler maps the message code to navigation, a retry, a
 * toast or an error, and saves or clears the preferences; isDirectLogin, isNewPwd, oldPwd and
 * pwdLen carry state between these paths.
 */
package com.elrilio.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.model.entity.User;
import com.elrilio.receiver.LoginCheckReceiver;
import com.elrilio.util.ByteUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.MemoryUtils;
import com.elrilio.util.MessageUtil;
import com.elrilio.util.ORMDataHelper;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.ZLServiceHelper;
import com.elrilio.util.config.Global;

import java.io.File;

/**
 * 检查登陆用户是否有效
 */

public class LoginActivity extends Activity {

    /**
     * Shared by startLogin and directLogin; both hand it the same handler, so all login results
     * come back to the UI thread in one place.
     */
    ZLServiceHelper mDataHelper = new ZLServiceHelper();

    private Button mbuttonLogin;
    private EditText meditTextCorpName;
    private EditText meditTextUserName;
    private EditText meditTextPassWord;
    private TextView findpassword;
    private TextView register;

    private ProgressDialog mProgressDialog;
    private String mResult = null;

    String mCorpName;
    String mUname;
    String mPassword;

    private ORMDataHelper ormDataHelper;
    private Context context;

    /**
     * Both flags start false and are recomputed by setNewFlag on every login click, so any code
     * running during onCreate sees them as false.
     */
    private Boolean isNewPwd = false;
    private Boolean isNewUserName = false;
    /**
     * Number of leading characters of the stored pwd value shown in the password field. setNewFlag
     * replaces it with the typed length when the user enters a new password, and saveUserInfo
     * persists it only when it is above zero.
     */
    private int pwdLen = 0;

    private String oldUserName;
    private String showPwd;        //界面上显示的已保存密码
    private String oldPwd;
    /**
     * Overwritten by getLoginedUser with the stored "isExist" value, which may be null.
     */
    private String existFlag = "true";

    /**
     * Assigned in both branches of getLoginedUser. When true, no progress dialog is shown and a
     * failed login sends a broadcast instead of showing an alert.
     */
    private Boolean isDirectLogin;    //是否直接登陆
    private LoginCheckReceiver receiver;

    public void onCreate(Bundle savedInstanceState) {

        MemoryUtils.startCaughtAllException();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new2);
        //获得屏幕分辨率
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        Global.mWidthPixels = outMetrics.widthPixels;
        Global.mHeightPixels = outMetrics.heightPixels;

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //注册广播
        registerBroadCaster();
        // Order matters: the receiver must exist before getLoginedUser can trigger a failure
        // broadcast, views must be found before initEdPwd writes into them, and getLoginedUser
        // relies on mCorpName being loaded by init.
        findViews();
        init();
        setOnClickListener();
        //自动登陆已保存的用户
        getLoginedUser();
        //在设置中被启动
        if (SettingActivity.isflag) {
            // The static flag is cleared so the extras are applied on this launch only; they
            // override whatever initEdPwd restored.
            SettingActivity.isflag = false;
            if (getIntent() != null) {
                Log.i("setting", getIntent().getStringExtra("company") + "123");
                meditTextCorpName.setText(getIntent().getStringExtra("company"));
                meditTextUserName.setText(getIntent().getStringExtra("name"));
            }

        }
        //在注册中被启动
        if (RegisterActivity.isflag) {
            RegisterActivity.isflag = false;//重置其值
            Log.i("register", RegisterActivity.isflag + "");
            if (getIntent() != null) {
                meditTextCorpName.setText(getIntent().getStringExtra("corpName"));
                meditTextUserName.setText(getIntent().getStringExtra("contacts"));
                // A password filled in here usually differs from showPwd, so setNewFlag treats it
                // as new and it is passed through md5One on the next click.
                meditTextPassWord.setText(getIntent().getStringExtra("pwd"));
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("loginRestart", "loginRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("loginRestart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("loginRestart", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("loginRestart", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is set in registerBroadCaster from onCreate; the null check covers a failure
        // before that point.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void findViews() {
        mbuttonLogin = (Button) findViewById(R.id.buttonLogin);
        meditTextCorpName = (EditText) findViewById(R.id.editTextCorpName);
        meditTextUserName = (EditText) findViewById(R.id.editTextUserName);
        meditTextPassWord = (EditText) findViewById(R.id.editTextPassWord);


        // The shared listener moves each field's hint into its tag while focused; see
        // onFocusAutoClearListener.
        meditTextCorpName.setOnFocusChangeListener(onFocusAutoClearListener);
        meditTextUserName.setOnFocusChangeListener(onFocusAutoClearListener);
        meditTextPassWord.setOnFocusChangeListener(onFocusAutoClearListener);

        findpassword = (TextView) findViewById(R.id.findpassword);
        register = (TextView) findViewById(R.id.register);


    }

    private void init() {
        context = getApplicationContext();

        // The avatar directory is created on external storage when it is missing; an existing
        // directory is left as it is.
        String avatarPath = Environment.getExternalStorageDirectory()
                + "/DCIM/avatar";
        File file = new File(avatarPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        initEdPwd();
    }

    /**
     * 注册广播
     */
    private void registerBroadCaster() {
        receiver = new LoginCheckReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("loginCheck");
        registerReceiver(receiver, filter);
    }

    /**
     * 用保存的企业名、用户名和密码初始化登陆界面
     */
    private void initEdPwd() {
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        mCorpName = spfl.getValue("corpName");
        oldUserName = spfl.getValue("userName");
        oldPwd = spfl.getValue("pwd");
        pwdLen = spfl.getIntValue("pwdLen");

        meditTextUserName.setText(oldUserName);
        if (!TextUtils.isEmpty(mCorpName)) {
            meditTextCorpName.setText(mCorpName);
        }
        if (!TextUtils.isEmpty(oldPwd)) {
            if (pwdLen != 0) {
                // The field shows only a prefix of the stored value. For example, with a
                // 32-character stored pwd and pwdLen 6, the first 6 characters are shown. If the
                // field is left unchanged, the click sends oldPwd rather than the shown text.
                showPwd = oldPwd.substring(0, pwdLen);
                meditTextPassWord.setText(showPwd);
            }
        }
    }

    private void setOnClickListener() {
        findpassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, FindPasswordActivity.class);
                startActivity(intent);
            }
        });

        mbuttonLogin.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getApplicationContext();
                // validateLoginInfo also refreshes mCorpName and mUname with their space-stripped
                // values, which startLogin then uses.
                if (validateLoginInfo()) {
                    setNewFlag();
                    if (!HttpUtils.IsHaveInternet(context)) {
                        MessageUtil.AlertMessage(LoginActivity.this, "登陆失败", "请检查网络连接！");

                    } else {
                        String mPwd = meditTextPassWord.getText().toString();
                        // An unchanged field means the stored value is sent as it is; only newly
                        // typed text goes through md5One.
                        if (isNewPwd)
                            mPwd = ByteUtil.md5One(mPwd);
                        else {
                            mPwd = oldPwd;
                        }

                        startLogin(mUname, mPwd, mCorpName);
                    }
                }
            }

            private void setNewFlag() {
                if (!meditTextUserName.getText().toString().equals(oldUserName))
                    isNewUserName = true;
                else
                    isNewUserName = false;
                // Comparing with showPwd, not oldPwd, is what detects an edit. If showPwd is null
                // because nothing was saved, any typed text counts as new.
                if (!meditTextPassWord.getText().toString().equals(showPwd)) {
                    isNewPwd = true;
                    pwdLen = meditTextPassWord.getText().toString().length();
                    Log.i("keno5", "len:" + pwdLen);
                } else
                    isNewPwd = false;
                Log.i("keno5", "isNewUserName:" + isNewUserName);
            }
        });
        register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("zhiing");
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    private Boolean getLoginedUser() {
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        String al = spfl.getValue("Al");
        existFlag = spfl.getValue("isExist");
        String corpName = spfl.getValue("corpName");
        String corpId = spfl.getValue("corpId");
        String userNameLogin = spfl.getValue("userName");
        String userId = spfl.getValue("userId");
        String pwd = spfl.getValue("pwd");
        String passport = spfl.getValue("passport");
        String admin = spfl.getValue("admin");
        int dptId = spfl.getIntValue("dptId");

        Log.i("keno5", "Al=" + al + "--" + userId + "---" + userNameLogin
                + ",depId---" + dptId + ",existFlag=" + existFlag);
        // Auto-login requires every listed value to be present, "Al" to equal "1" and "isExist" to
        // equal "false", which are the values saveUserInfo and clearUserInfo write.
        if (!(userId == null || corpId == null || corpName == null
                || userNameLogin == null || pwd == null
                || passport == null || existFlag == null || !al.equals("1") || !existFlag
                .equals("false"))) {

            Global.mUser = new User();
            // corpId and userId must be decimal strings; saveUserInfo writes corpId with %d so it
            // parses back.
            Global.mUser.CorpId = Integer.parseInt(corpId);
            Global.mUser.CorpName = corpName;
            Global.mUser._id = Integer.parseInt(userId);
            Global.mUser.Id = userId;
            Global.mUser.UserName = userNameLogin;
            Global.mUser.PassWord = pwd;
            Global.mUser.Department = dptId;
            Global.mUser.Passport = passport;
            Global.mUser.Admin = admin;
            isDirectLogin = true;

            Log.i("没点击", "没点击");
            // Offline, the credentials are checked against the preferences only. Online, the main
            // screen opens first and the server login runs afterwards.
            if (!HttpUtils.IsHaveInternet(context)) {
                // isNewUserName is still false during onCreate, so this branch always runs
                // localLogin with the field mCorpName loaded by initEdPwd.
                if (!isNewUserName){
                    localLogin(mCorpName, userNameLogin, pwd);
                  }
            } else {

                //如果有网络，首先进入主界面
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                // finish() is called before directLogin starts. handler stays referenced by the
                // worker thread and still receives the result.
                finish();
                directLogin(userNameLogin, pwd, mCorpName);
            }

        } else {
            isDirectLogin = false;
            return false;
        }
        return true;
    }

    /**
     * 无网络时，用sharedpreferences中保存的信息在本地登陆
     *
     * @param mCorpName    企业名
     * @param mUserName    用户名
     * @param mPwd
     */

    private void localLogin(String mCorpName, String mUserName, String mPwd) {
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        Log.i("keno5", isNewPwd + "");
        String userId = spfl.getValue("userId");
        String corpId = spfl.getValue("corpId");
        String corpName = spfl.getValue("corpName");
        String userName = spfl.getValue("userName");
        String pwd = spfl.getValue("pwd");
        String passport = spfl.getValue("passport");
        int dptId = spfl.getIntValue("dptId");
        String al = spfl.getValue("Al");

        // Empty or missing stored values mean the device has never completed an online login, so
        // an offline login cannot proceed.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(corpName) || TextUtils.isEmpty(corpId) || TextUtils.isEmpty(pwd)) {
            Log.e("keno5", "空：Al=" + al + "--" + userId + "---" + userName
                    + ",corpId---" + corpId + ",userName--" + userName);
            MessageUtil.AlertMessage(LoginActivity.this, "登陆失败", "首次登陆，请检查网络连接！");
        } else {
            // Reached from getLoginedUser while isNewPwd is still false, so mPwd is replaced by
            // oldPwd there.
            if (isNewPwd) {
                mPwd = ByteUtil.md5One(mPwd);
            } else {
                mPwd = oldPwd;
            }
            // All three of company name, user name and password must match the stored values
            // exactly; any single difference shows the wrong-credentials alert.
            if (!mCorpName.equals(corpName) || !mUserName.equals(userName)
                    || !(mPwd.equals(pwd))) {

                Log.i("点击","点击按钮");
                MessageUtil.AlertMessage(LoginActivity.this, "登陆失败", "用户名或密码错误！");
            } else {
                Global.mUser = new User();
                Global.mUser.CorpId = Integer.parseInt(corpId);
                Global.mUser.CorpName = corpName;
                Global.mUser._id = Integer.parseInt(userId);
                Global.mUser.Id = userId;
                Global.mUser.UserName = userName;
                Global.mUser.PassWord = mPwd;
                Global.mUser.Department = dptId;
                Global.mUser.Passport = passport;
                Global.mUser.Admin = spfl.getValue("admin");

                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    // 转调Login方法
    private void startLogin(final String uname, final String pwd, final String corpName) {
        Log.i("keno4", uname + "-->" + corpName);

        //显示登陆进度条
        if (!isDirectLogin) {
            // For a manual login the dialog stays up until handler dismisses it on any reply.
            mProgressDialog = ProgressDialog.show(this, "登录", "正在登录...");
        }
        new Thread() {
            public void run() {
                try {
                    // login is expected to post its outcome to handler itself; only a thrown
                    // exception is translated here into a code-0 message with an error text.
                    mDataHelper.login(uname, pwd, corpName, handler);
                } catch (Exception e) {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = "用户名或密码错误！";
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    //直接登陆
    private void directLogin(final String uname, final String pwd, final String corpName) {
        Log.i("keno4directLogin", uname + "-->" + corpName);

        new Thread() {
            @Override
            public void run() {
                try {
                    mDataHelper.login(uname, pwd, corpName, handler);
                } catch (Exception e) {
                    // This failure message carries no obj, so handler reads mResult as null. With
                    // isDirectLogin true it goes to the broadcast branch rather than the alert.
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // The dialog is dismissed before the code is examined, so every reply, success or
            // failure, ends the manual progress display.
            super.handleMessage(msg);

            // 停止进度dialog
            if (!isDirectLogin) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            // Code 1 is success. A manual login navigates to MainActivity here, while a direct
            // login already did. Both paths then persist Global.mUser with saveUserInfo and finish
            // this activity.
            if (msg.what == 1) {
                if (!isDirectLogin) {
                    //跳转到主页面
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                // 保存登录的信息
                saveUserInfo();
                Log.i("loginsuccess", "登陆成功，完成后");
                //直接登陆，后台登陆完成之后
                finish();

            } else if (msg.what == 123) {
                // Code 123 retries the login with the current field contents, using the same
                // password choice as the click handler.
                String mPwd = meditTextPassWord.getText().toString();
                if (isNewPwd) {
                    mPwd = ByteUtil.md5One(mPwd);
                } else {
                    mPwd = oldPwd;
                }
                startLogin(mUname, mPwd, mCorpName);
            } else if (msg.what == 456) {
                // Code 456 only shows a toast; the stored user data is left untouched.
                Toast.makeText(context, "网络连接异常", Toast.LENGTH_LONG).show();
            } else {

                clearUserInfo();// 登陆出错时，不记住信息
                // Any other code is a failure, and obj is expected to be a String or null.
                mResult = (String) msg.obj;
                // isDirectLogin is reset so that a later manual attempt shows the dialog and
                // alerts normally.
                if (isDirectLogin) {
                    Log.i("loginFailure", "loginFailure：登陆失败");
                    isDirectLogin = false;
                    Intent intentimp = new Intent();
                    intentimp.setAction("loginCheck");
                    // The intent is explicit, so it reaches LoginCheckReceiver by class even
                    // though this activity may already be finishing.
                    intentimp.setClass(LoginActivity.this, LoginCheckReceiver.class);
                    sendBroadcast(intentimp);
                } else {

                    MessageUtil.AlertMessage(LoginActivity.this, "登陆失败", mResult);
                }
            }
        }
    };

    /**
     * Static and shared by all fields; the per-field state lives in each view's tag. A focus loss
     * always follows a gain, so the tag has been set before it is read.
     */
    public static View.OnFocusChangeListener onFocusAutoClearListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            EditText textView = (EditText) v;
            String hint;
            if (hasFocus) {
                // getHint() must be non-null for every field that uses this listener.
                hint = textView.getHint().toString();
                textView.setTag(hint);
                textView.setHint("");
            } else {
                hint = textView.getTag().toString();
                textView.setHint(hint);
            }
        }
    };

    public void saveUserInfo() {
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");

        // The switch check only logs; the values below are written the same way either way.
        if (isChangeCorp() || isChangeUser()) {
            Log.i("oldCorpId", "切换登陆企业或账号");
        }
        // Writing "1" and "false" here is what allows getLoginedUser to auto-login on the next
        // start.
        spfl.putValue("Al", "1");
        spfl.putValue("isExist", "false");
        spfl.putValue("corpName", Global.mUser.CorpName);
        spfl.putValue("userName", Global.mUser.UserName);
        spfl.putValue("pwd", Global.mUser.PassWord);
        spfl.putValue("userId", Global.mUser.Id);
        spfl.putValue("corpId",
                String.format("%d", Global.mUser.CorpId));
        spfl.putValue("passport", Global.mUser.Passport);
        spfl.putIntValue("dptId", Global.mUser.Department);
        spfl.putValue("admin", Global.mUser.Admin);
        // A zero pwdLen keeps the previously saved length, so the shown prefix still matches the
        // stored password.
        if (pwdLen > 0) {
            spfl.putIntValue("pwdLen", pwdLen);
        }
        Log.i("keno54", "dptId"+Global.mUser.Department);
    }

    public void clearUserInfo() {
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        if (isChangeCorp()) {
            Log.i("oldCorpId", "如果切换企业登陆");
        }
        // The flags still allow auto-login, while the company, user and password are blanked.
        // userId, corpId, passport, dptId and admin keep their stored values.
        spfl.putValue("Al", "1");
        spfl.putValue("isExist", "false");
        spfl.putValue("corpName", "");
        spfl.putValue("userName", "");
        spfl.putValue("pwd", "");

    }

    /**
     * Returns true only when a corpId is stored and differs from the current user's. For example,
     * stored "12" with CorpId 15 gives true, while an empty stored value gives false.
     */
    public boolean isChangeCorp() {
        boolean isChangedCorp = false;

        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        String oldCorpId = spfl.getValue("corpId");
        Log.i("UserInfo", "oldCorpId---" + oldCorpId);
        if (!TextUtils.isEmpty(oldCorpId)) {
            if (!oldCorpId.equals(Global.mUser.CorpId + "")) {
                isChangedCorp = true;
            }
        }
        return isChangedCorp;
    }

    public boolean isChangeUser() {
        boolean isChangedUser = false;
        SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(
                this, "ZL.Phone.UserInfo");
        String oldUserId = spfl.getValue("userId");
        Log.i("UserInfo", "oldCorpId---" + oldUserId);
        if (!TextUtils.isEmpty(oldUserId)) {
            // Global.mUser must be set before this is called. The comparison is done as strings,
            // like isChangeCorp.
            if (!oldUserId.equals(Global.mUser.Id + "")) {
                isChangedUser = true;
            }
        }
        return isChangedUser;
    }

    /**
     * Every space is removed, not just leading and trailing ones: " a b " becomes "ab", and a
     * field of only spaces counts as empty.
     */
    Boolean validateLoginInfo() {
        // 输入只有空格时也视为空
        if (meditTextCorpName.getText() == null
                || meditTextCorpName.getText().toString()
                .replaceAll(" ", "").length() <= 0) {
            MessageUtil.AlertMessage(this, "登陆失败", "企业名不能为空！");
            return false;
        }
        mCorpName = meditTextCorpName.getText().toString()
                .replaceAll(" ", "");

        // 输入只有空格时也视为空
        if (meditTextUserName.getText() == null
                || meditTextUserName.getText().toString()
                .replaceAll(" ", "").length() <= 0) {
            MessageUtil.AlertMessage(this, "登陆失败", "用户名不能为空！");
            return false;
        }
        mUname = meditTextUserName.getText().toString().replaceAll(" ", "");

        if (meditTextPassWord.getText() == null
                || meditTextPassWord.getText().toString()
                .replaceAll(" ", "").length() <= 0) {
            MessageUtil.AlertMessage(this, "登陆失败", "密码不能为空！");
            return false;
        }
        // mPassword keeps the space-stripped text, while the click handler reads the password
        // field again directly.
        mPassword = meditTextPassWord.getText().toString()
                .replaceAll(" ", "");

        return true;
    }


}
