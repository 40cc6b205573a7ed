/*
 * Builds the settings screen once and caches it in rootView, so later onCreateView calls return
 * the same view tree instead of inflating again. initSet looks up the rows and labels, fills the
 * version label, then set_SETOnListener gives each row an action: opening the settings,
 * sales-target, invitation or login activity, running a version check on a new thread, or showing
 * a share chooser. initSet and every handler except the share one reach the host through the
 * static MainActivity.mainActivity, so it must be set before this fragment builds its view.
 * onDestroyView detaches the cached view so a later container can take it.
 */
package com.elrilio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.InvitationActivity;
import com.elrilio.control.LoginActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.SaleTragetActivity;
import com.elrilio.control.SettingsActivity;
import com.elrilio.control.base.MyBaseFragment;
import com.elrilio.model.manager.CheckVersionHelper;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.ViewHelper;

/**
 * 此类用于实现“设置”的逻辑
 */
public class SetFragmnet extends MyBaseFragment{

	private TextView user;
	private TextView company;
	private LinearLayout llAvartar;
	private TextView tvAvartar;
	private LinearLayout llNotice;
	private TextView tvNotice;
	private LinearLayout llCheckVersion;
	private TextView tvCheckVersion;
	private LinearLayout llInvite;
	private TextView tvVersion;
	private TextView tvInvite;
	private LinearLayout llapp;
	private Button btnQuit;
	/**
	 * Created once in initSet; each version-check tap builds a new CheckVersionTask inner instance
	 * bound to this single helper.
	 */
	private CheckVersionHelper checkVersionHelper ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState)
	{
		// rootView is inherited from MyBaseFragment; while it is null the layout is inflated and
		// wired, otherwise the cached tree is returned, so listeners are registered once per
		// fragment instance.
		if (null == rootView)
		{
			// attachToRoot is false because the framework adds the returned view to container
			// itself.
			rootView = inflater.inflate(R.layout.set, container, false);
			initSet(rootView);
		}
		
		return rootView;
	}
	
	/**
	 * Creates the helper and registers every listener, so it should run once per inflated tree; a
	 * second call would replace the helper and all listeners.
	 */
	private void initSet(View view_set) {
		checkVersionHelper = new CheckVersionHelper(MainActivity.mainActivity, false);
		llAvartar =(LinearLayout) view_set.findViewById(R.id.ll_avatar_setting);
		llNotice =(LinearLayout) view_set.findViewById(R.id.ll_notice_setting);
		llCheckVersion =(LinearLayout) view_set.findViewById(R.id.ll_check_ad);
		llInvite =(LinearLayout) view_set.findViewById(R.id.ll_invite_download);
		llapp=(LinearLayout) view_set.findViewById(R.id.application_fenxiang);
		tvAvartar =(TextView) view_set.findViewById(R.id.tv_avatar_setting);
		tvNotice =(TextView) view_set.findViewById(R.id.tv_notice_setting);
		tvVersion =(TextView) view_set.findViewById(R.id.tv_version_setting);
		tvInvite =(TextView) view_set.findViewById(R.id.tv_invite_download);
		tvCheckVersion =(TextView) view_set.findViewById(R.id.tv_check_ad);
		btnQuit =(Button) view_set.findViewById(R.id.btn_quit_setting);
		// The label shows the fixed prefix followed by whatever ViewHelper.getVersionName returns
		// for the host activity.
		tvVersion.setText("版本号："+ViewHelper.getVersionName(MainActivity.mainActivity));
		set_SETOnListener();
	}

	/**
	 * Each row and its label get separate listeners with identical bodies, so a tap on either does
	 * the same thing; a change to one action must be made in both places.
	 */
	private void set_SETOnListener() {
		llAvartar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			// 更改展示头像的点击时间
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,SettingsActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		tvAvartar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,SettingsActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		llNotice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			// 对跳转到销售目标的点击事
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,SaleTragetActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		tvNotice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,SaleTragetActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		llCheckVersion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every tap starts a new thread with a new task, so several quick taps run several
				// checks at once.
				new Thread(checkVersionHelper.new CheckVersionTask()).start();
			}
		});
		tvCheckVersion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new Thread(checkVersionHelper.new CheckVersionTask()).start();
			}
		});
		llInvite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,InvitationActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		//分享功能的实现
		llapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The message text is sent as plain text with the subject set below.
				String strInfo = "推荐您使用一款移动办公软件星河来进行手机办公管理。下载后即可使用手机快速办公: http://download.example/o/simple.jsp?pkgname=com.example.office";
		        Intent share_intent = new Intent();
		        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
		        share_intent.setType("text/plain");//设置分享内容的类型
		        share_intent.putExtra(Intent.EXTRA_SUBJECT, "f分享");//添加分享内容标题
		        share_intent.putExtra(Intent.EXTRA_TEXT,strInfo);//添加分享内容
		        //创建分享的Dialog
		        share_intent = Intent.createChooser(share_intent, "分享");
		        // Uses the fragment's own startActivity, not MainActivity.mainActivity; wrapping
		        // in createChooser makes the system always show the app picker instead of a saved
		        // default.
		        startActivity(share_intent);
			}
		});
		tvInvite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.mainActivity,InvitationActivity.class);
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		btnQuit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//设置注销为true
				SharedPreferencesForLogin spfl = new SharedPreferencesForLogin(MainActivity.mainActivity, "ZL.Phone.UserInfo");
				// Stores the string "true", not a boolean, under isExist in the ZL.Phone.UserInfo
				// store, so readers must compare it as a string.
				spfl.putValue("isExist", "true"); 
				//跳转到登录界面
				Intent intent=new Intent(MainActivity.mainActivity,LoginActivity.class);
				// Only starts LoginActivity; the current activity is not finished here and stays
				// on the back stack.
				MainActivity.mainActivity.startActivity(intent);
			}
		});
		
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if (null != rootView)
		{
			// The cached rootView outlives this fragment's view lifecycle, so it must be removed
			// from its old parent here; otherwise returning it from onCreateView again would
			// throw, since a view can have only one parent.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (null != parent)
			{
				parent.removeView(rootView);
			}
		}
	}
	
}
