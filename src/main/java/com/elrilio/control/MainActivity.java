/*
 * Runs the app's main screen: a bottom tab bar where each tap starts a child activity through a
 * LocalActivityManager and swaps that activity's decor view into one frame. On create it starts
 * the update check. It also starts a background thread that downloads the user list over HTTP and
 * posts the parsed list to handler2, which replaces the local User table inside a database
 * transaction. The logged-in user's admin flag decides which tab opens first and whether the
 * report tab is shown. Several views and the instance itself are kept in static fields that each
 * new instance overwrites.
 */
package com.elrilio.control;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.fragment.FuormFragment;
import com.elrilio.fragment.ReportFragment;
import com.elrilio.fragment.SetFragmnet;
import com.elrilio.fragment.SummaryFragment;
import com.elrilio.model.entity.User;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.JsonUtils;
import com.elrilio.util.ORMDataHelper;
import com.elrilio.util.config.Global;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;
import java.util.concurrent.Callable;

public class MainActivity extends MyBaseActivity {
    /**
     * Static, assigned in initBossVIEW; the tab listener and init() swap their drawables to mark
     * the selected tab.
     */
    public static ImageView image_fourm, image_summary, image_report, image_set;
    private LinearLayout boss_fourm, boss_summary, boss_set, report;
    public static FrameLayout layout_fram;
    public static MainActivity mainActivity;
    /** 前台界面，由MyBaseActivity维护，供对话框和提示使用 **/
    public static Activity currentACtivity;
    /**
     * Parsed from Global.mUser.Admin in onCreate. True opens the summary tab and hides the report
     * tab; false opens the report tab and shows it. It keeps its previous value when no user is
     * logged in.
     */
    public static boolean iswho;
    private FuormFragment fragment_fourm;
    private SummaryFragment fragment_summary;
    private ReportFragment fragment_report;
    private SetFragmnet fragmnet_set;
    private SlidingMenu slidingMenu;
    private HttpUtils mHttpUtils = new HttpUtils();
    LocalActivityManager localActivityManager;
    ORMDataHelper ormDataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        mainActivity = this;
        // With true, only one embedded activity is resumed at a time. The manager needs create,
        // pause, resume and destroy forwarded to it, which onCreate, onPause, onResume and
        // onDestroy do.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
        // The network request runs off the main thread, and the result comes back through
        // handler2's queue, so the database write happens on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAllUserList(handler2);
            }
        }).start();
        initBossVIEW();

        // Must run before init(), which reads iswho to pick the first screen.
        if (Global.mUser != null) {
            iswho = Boolean.parseBoolean(Global.mUser.Admin);
        } else {
            Toast.makeText(this, "请先进行登录...", Toast.LENGTH_LONG).show();
        }
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    /**
     * Created on the main thread, so messages sent from the download thread are handled on the UI
     * thread; only what == 7 is acted on and other codes fall through the switch.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7:
                    List<User> list = (List<User>) msg.obj;
                    Log.i("keno_json_hanler", "netData download " + list.size());
                    try {
                        // The helper is fetched on the first successful download and reused
                        // afterwards.
                        if (null == ormDataHelper) {
                            ormDataHelper = ORMDataHelper.getInstance(getApplicationContext());
                        }
                        final Dao<User, Integer> userDao = ormDataHelper.getDao(User.class);

                        // An empty list leaves the stored users untouched instead of emptying the
                        // table.
                        if (null != list && list.size() > 0) {
                            // 在一个事务中替换，插入失败时回滚，保留原有列表
                            TransactionManager.callInTransaction(ormDataHelper.getConnectionSource(), new Callable<Void>() {
                                @Override
                                public Void call() throws Exception {
                                    userDao.deleteBuilder().delete();
                                    for (User user : list) {
                                        userDao.create(user);
                                    }
                                    return null;
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e("xk", "用户列表更新失败：" + e);
                    }
                    break;
            }
        }
    };

    /*
     * 获取全部用户列表
     * */
    public void getAllUserList(final Handler handler) {
        // Always sends lastDate=0, and handler2 replaces the whole table with whatever comes back.
        String url = "http://www.app-server.example:8076/Department/GetUserListByLastDate?lastDate=0";
        Log.i("kjxTest", url);
        try {
            String data = mHttpUtils.httpGet(url);
            Log.i("keno_json", data);
            Message message = new Message();
            // A null body or the error marker string counts as failure and is reported as what =
            // 6.
            if (data != null && !data.equals("网络错误")) {
                List<User> list = JsonUtils.ConvertJsonToList(data, User.class);
                Log.d("json_list", "======" + (list == null ? null : list.size()));
                // Code 7 carries the parsed list in obj; handler2 casts obj back to List<User>.
                if (list != null && list.size() >= 0) {
                    message.what = 7;//成功
                    message.obj = list;
                } else {
                    message.what = 6;
                }
                handler.sendMessage(message);
            } else {
                message.what = 6;
                handler.sendMessage(message);
            }
            Log.i("TAG!", "zhixing");

        } catch (Exception e) {
            // An exception from the request or the parsing is only printed, and no message is sent
            // in that case.
            e.printStackTrace();
        }


    }

    /**
     * Picks the first embedded screen from iswho and sets that tab's selected icon; the other
     * icons keep their layout drawables until a tab is tapped.
     */
    private void init() {

        if (iswho) {
            setActivity(SummaryActivity.class);
            image_summary.setImageResource(R.drawable.summary1);
            report.setVisibility(View.GONE);
        } else {
            setActivity(ReportActivity.class);
            image_report.setImageResource(R.drawable.report);
            report.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 初始化底部栏
     */
    private void initBossVIEW() {
        boss_fourm = (LinearLayout) findViewById(R.id.boss_forum);
        boss_summary = (LinearLayout) findViewById(R.id.boss_summary);
        boss_set = (LinearLayout) findViewById(R.id.boss_set);
        report = (LinearLayout) findViewById(R.id.report);

        image_fourm = (ImageView) findViewById(R.id.boss_image_fourm);
        image_report = (ImageView) findViewById(R.id.image_report);
        image_set = (ImageView) findViewById(R.id.boss_image_set);
        image_summary = (ImageView) findViewById(R.id.boss_image_summary);


        boss_fourm.setOnClickListener(tabListener);
        boss_summary.setOnClickListener(tabListener);
        boss_set.setOnClickListener(tabListener);
        report.setOnClickListener(tabListener);
        layout_fram = (FrameLayout) findViewById(R.id.group_layout);
    }

    /**
     * Each branch embeds the tab's activity, then sets all four icons, so only the tapped tab
     * shows its selected drawable.
     */
    private View.OnClickListener tabListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.boss_forum:

                    setActivity(FuromActivity.class);
                    image_fourm.setImageResource(R.drawable.fenxiang1);
                    image_summary.setImageResource(R.drawable.summary);
                    image_report.setImageResource(R.drawable.report1);
                    image_set.setImageResource(R.drawable.setting1);
                    break;
                case R.id.report:
                    setActivity(ReportActivity.class);
                    image_fourm.setImageResource(R.drawable.fenxiang);
                    image_summary.setImageResource(R.drawable.summary);
                    image_report.setImageResource(R.drawable.report);
                    image_set.setImageResource(R.drawable.setting1);
                    break;
                case R.id.boss_summary:
                    setActivity(SummaryActivity.class);
                    image_fourm.setImageResource(R.drawable.fenxiang);
                    image_summary.setImageResource(R.drawable.summary1);
                    image_report.setImageResource(R.drawable.report1);
                    image_set.setImageResource(R.drawable.setting1);
                    break;
                case R.id.boss_set:
                    setActivity(SettingActivity.class);
                    image_fourm.setImageResource(R.drawable.fenxiang);
                    image_summary.setImageResource(R.drawable.summary);
                    image_report.setImageResource(R.drawable.report1);
                    image_set.setImageResource(R.drawable.setting);

                    break;
            }
        }
    };


    /**
     * Every tab uses the id "one", so the manager keeps a single embedded activity and replaces it
     * when a different class is requested.
     */
    private void setActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        View v = localActivityManager.startActivity("one", intent).getDecorView();
        // Clears the frame before adding, since a view can have only one parent and the previous
        // tab's view must be removed.
        layout_fram.removeAllViews();
        layout_fram.addView(v);
    }

    /**
     * 侧滑
     */
    private void initSlidingMenu() {
// configure the SlidingMenu
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
// 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
// 设置滑动菜单的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.slidingmenus, null);
        slidingMenu.setMenu(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to secendExit from the base class; super is not called, so the default back
        // action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            secendExit(keyCode, event);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the embedded activity; isFinishing tells it whether this is a
        // final teardown.
        localActivityManager.dispatchDestroy(isFinishing());
        // If the static ReportActivity instance is set, its onDestroy is called directly here.
        if (ReportActivity.reportActivity != null) {
            ReportActivity.reportActivity.onDestroy();
        }
        Log.i("EXIT", "MAINdestory");
    }
}
