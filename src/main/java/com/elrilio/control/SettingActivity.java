/*
 * Builds the settings tab shown inside MainActivity's frame and wires each row to open a screen,
 * start a version check, share an invitation text or log out. Most screens are started through the
 * static MainActivity.mainActivity, so they launch from the host activity's context; the password
 * screen is started from this activity instead. Logging out writes a flag to the login preferences
 * and sets isflag. It then opens the login screen prefilled with the current user's company and
 * name and finishes this activity.
 */
package com.elrilio.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.manager.CheckVersionHelper;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.ViewHelper;
import com.elrilio.util.config.Global;

public class SettingActivity extends MyBaseActivity {

    private CheckVersionHelper checkVersionHelper;

    private LinearLayout llAvartar;//资料显示
    private LinearLayout llNotice;//销售目标
    private LinearLayout llCheckVersion; //检测更新
    private LinearLayout llInvite;//邀请下载
    private LinearLayout change_pwd;//修改密码
    private LinearLayout llapp;//应用分享
    private TextView tvAvartar; //资料显示
    private TextView tvNotice;//销售目标
    private TextView tvVersion; //版本显示
    private TextView tvCheckVersion;//检测更新
    private TextView tvInvite;//邀请下载
    private TextView user;//用户名
    private TextView company;//公司名
    private Button btnQuit;
    /**
     * Set to true on logout just before the login screen starts; nothing in this class sets it
     * back.
     */
    public static boolean isflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        initSet();
    }

    private void initSet() {
        // Built with the host activity as its context rather than this embedded one.
        checkVersionHelper = new CheckVersionHelper(MainActivity.mainActivity, false);
        llAvartar = (LinearLayout) findViewById(R.id.ll_avatar_setting);
        llNotice = (LinearLayout) findViewById(R.id.ll_notice_setting);
        llCheckVersion = (LinearLayout) findViewById(R.id.ll_check_ad);
        llInvite = (LinearLayout) findViewById(R.id.ll_invite_download);
        llapp = (LinearLayout) findViewById(R.id.application_fenxiang);
        change_pwd = (LinearLayout) findViewById(R.id.chang_pwd_layout);
        tvAvartar = (TextView) findViewById(R.id.tv_avatar_setting);
        tvNotice = (TextView) findViewById(R.id.tv_notice_setting);
        tvVersion = (TextView) findViewById(R.id.tv_version_setting);
        tvInvite = (TextView) findViewById(R.id.tv_invite_download);
        tvCheckVersion = (TextView) findViewById(R.id.tv_check_ad);
        btnQuit = (Button) findViewById(R.id.btn_quit_setting);
        // The version name is read through the host activity's context.
        tvVersion.setText("版本号：" + ViewHelper.getVersionName(MainActivity.mainActivity));
        set_SETOnListener();
    }

    private void set_SETOnListener() {
        /**
         * 资料显示
         */
        llAvartar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.mainActivity, SettingsActivity.class);
                MainActivity.mainActivity.startActivity(intent);
            }
        });
        tvAvartar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.mainActivity, SettingsActivity.class);
                MainActivity.mainActivity.startActivity(intent);
            }

        });
        /**
         * 销售目标
         */
        llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.mainActivity, SaleTragetActivity.class);
                MainActivity.mainActivity.startActivity(intent);
            }

        });
        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.mainActivity, SaleTragetActivity.class);
                MainActivity.mainActivity.startActivity(intent);
            }
        });
        /**
         * 版本检测更新
         */
        llCheckVersion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap starts a new thread with a fresh CheckVersionTask, an inner-class
                // instance bound to checkVersionHelper, so repeated taps run separate checks at
                // the same time.
                new Thread(checkVersionHelper.new CheckVersionTask()).start();
            }
        });
        tvCheckVersion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Thread(checkVersionHelper.new CheckVersionTask()).start();
            }
        });
        /**
         * 邀请下载
         */
        llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.mainActivity, InvitationActivity.class);
                MainActivity.mainActivity.startActivity(intent);
            }
        });
        change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this is started from this activity's own context.
                Intent intent = new Intent(SettingActivity.this, ChangePwd.class);
                SettingActivity.this.startActivity(intent);


            }
        });
        llapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes out as plain text through the system chooser; the subject is set
                // in EXTRA_SUBJECT for apps that read it.
                String strInfo = "推荐您使用移动销售统计软件店宝宝做销售统计,下载后注册即用,地址:http://www.sales-app.example/app.html";
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "f分享");
                share_intent.putExtra(Intent.EXTRA_TEXT, strInfo);
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
            }
        });
        tvInvite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.mainActivity, InvitationActivity.class);
                MainActivity.mainActivity.startActivity(intent);

            }

        });
        /**
         * 账号安全退出
         */
        btnQuit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes isExist into the login preferences file before leaving the main screen.
                SharedPreferencesForLogin preferences = new SharedPreferencesForLogin(MainActivity.mainActivity, "ZL.Phone.UserInfo");
                preferences.putValue("isExist", "true");
                Intent intent = new Intent(MainActivity.mainActivity, LoginActivity.class);
                isflag = true;
                // Reads Global.mUser, so a logged-in user is required here; company and user name
                // travel as extras to the login screen.
                intent.putExtra("company", Global.mUser.CorpName);
                intent.putExtra("name", Global.mUser.UserName);
                MainActivity.mainActivity.startActivity(intent);
                // Finishes only this activity after the login screen is started from the host.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to secendExit from the base class, and returning false skips the default
        // handling, matching MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            secendExit(keyCode, event);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void ondestory() {

    }

}
