/*
 * Shows the employees under the logged-in manager in a grid, with the manager's avatar and an
 * employee count. Each time the screen resumes, it starts background threads that fetch the
 * avatar, a full user list with avatar paths, the employee list and the count. Each thread stores
 * its raw result in a field and posts a message code to handler, which parses the result and
 * updates the views on the main thread. A long press switches the grid into edit mode: tapping an
 * item removes it at once and sends a delete request, and the item is put back if the server does
 * not confirm. The done button leaves edit mode.
 */
package com.elrilio.control;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.InviationAdapter;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.MyUser;
import com.elrilio.model.entity.User;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.LoadImage;
import com.elrilio.util.config.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends MyBaseActivity{
	/**
	 * Message codes handled by handler: GET_END rebuilds the grid and END_BITMAP shows the avatar.
	 * handler also handles the plain codes 10 (full user list parsed) and 11 (count ready).
	 */
	public static final int END_BITMAP = 3;
	public static final int END_DELEDT = 2;
	public static final int GET_END = 1;
	private ImageView add;//添加员工
	private GridView show_info;//显示员工信息
	private InviationAdapter adapter;//适配器
	private ImageButton in_back;//返回
	private ImageView user_phito;//管理员头像
	private Button button_ok;//编辑完成

	private TextView view_num;//员工数量
	private LayoutInflater inflater;
	/**
	 * Lookup table of user Id to avatar path, filled by case 10 and read by getJson_coutent to
	 * attach avatars to employees.
	 */
	private List<User> list_user;
	private LoadImage loadImage;
	public HttpUtils utils=new HttpUtils();
	Bitmap bitmap = null;
	ProgressDialog dialog ;
	public int postion;
	/**
	 * Raw employee-list response, written by the getAllEmp thread and parsed in the GET_END case.
	 */
	String result;
	/**
	 * Raw full-user-list response, written by the getAllInfo thread and parsed in case 10.
	 */
	String res;
	private String numpeople;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation);
		loadImage=new LoadImage(this, null);
		button_ok=(Button) this.findViewById(R.id.buton_ok);
		view_num=(TextView) this.findViewById(R.id.user_num);
		init();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The three requests run on separate threads, so their replies can arrive in any order;
		// handler case 10 copes with the employee list arriving first.
		if(HttpUtils.IsHaveInternet(InvitationActivity.this)){
			getBitmap(Global.mUser.AvatarURI);//获得管理员头像
			getAllInfo();//获得所有员工信息
			getAllEmp();//获得员工信息
		}else{
			Toast.makeText(InvitationActivity.this, "暂无网络连接请检查网络后重新返回此界面...",
					Toast.LENGTH_LONG).show();
		}
	}
	//获得员工信息
	private void getAllEmp(){
		// The dialog is dismissed in the GET_END case, or in getJSON when Status is not 1.
		dialog = ProgressDialog.show(InvitationActivity.this, "提示", "加载中...");
		new Thread(new Runnable() { 
			@Override
			public void run() {
				String url="http://app-server.example:8076/account/GetEmployeeListUnder/"+Global.mUser.Id;
				System.out.println(url);
				System.out.println(Global.mUser.Id);
				try {
					result=utils.httpGet(url);
					System.out.println("员工列表:"+result);
					// The count request runs on this same thread, so it finishes before GET_END is
					// posted.
					getNum();
					handler.sendEmptyMessage(GET_END);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();     
	}
	//获得数量
	private void getNum(){
		String num1=utils.httpGet("http://app-server.example:8076/account/GetEmployeeCount");
		// getJSON1 returns null when Status is not 1 or the JSON does not parse.
		String count=getJSON1(num1, "Data");
		if(count==null){
			return;//请求失败，数量不变
		}
		// Drops the first and last character of the Data value, e.g. "[12]" becomes "12".
		numpeople=count.substring(1, count.length()-1);
		handler.sendEmptyMessage(11);
	}
	//获得所有员工信息
	private void getAllInfo(){
		try {
			new Thread(new Runnable() {
				String url="http://app-server.example:8076/Department/GetUserListByLastDate?lastDate=0";
				@Override
				public void run() {
					res=utils.httpGet(url);
					System.out.println("所有员工信息"+res);
					handler.sendEmptyMessage(10);
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//解析所有员工信息
	private List<User> getAlluser(JSONArray json){
		List<User> list=new ArrayList<User>();
		// A null array yields an empty list. An entry that fails midway is still added, with only
		// the fields read before the failure.
		for(int i=0;json!=null&&i<json.length();i++){
			User user=new User();
			JSONObject js;
			try {
				js = json.getJSONObject(i);
				user.Id=js.getString("Id");
				user.Department=js.getInt("Department");
				user.UserName=js.getString("UserName");
				user.AvatarURI=js.getString("AvatarURI");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			list.add(user);
		}
		return list;
	}
	/**********获得头像的图片*********/
	private void getBitmap(final String  url){
		// The avatar value is a path appended to the server base address.
		final String uri="http://app-server.example:8076/"+url;
		new Thread(new Runnable() {
			@Override
			public void run() {
				bitmap=loadImage.geBitmap(uri);
				handler.sendEmptyMessage(END_BITMAP);
			}
		}).start();
	}
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_END:
				dialog.dismiss();
				try {
					System.out.println(result+"1548");
					// A new adapter is built on every GET_END, so a repeated message replaces the
					// grid contents instead of adding to them.
					List<MyUser> li=getJson_coutent(result);
					adapter=new InviationAdapter(InvitationActivity.this,
							show_info);
					System.out.println(li.size()+"listSize");
					adapter.addBottom(li, true);
					show_info.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case END_BITMAP:
				System.out.println(bitmap+"11123");
				user_phito.setImageBitmap(bitmap);
				break;
			case 10:
				list_user=getAlluser(getJSON(res, "Data"));
				if(adapter!=null){
					// A non-null adapter means the employee list was shown before any avatars were
					// known; re-sending GET_END re-parses result, now with list_user. If the
					// adapter is still null, the later GET_END picks up list_user by itself.
					handler.sendEmptyMessage(GET_END);//员工列表先到，重新生成以配上头像
				}
				break;
			case 11:
				view_num.setText(numpeople);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Runs on the main thread (from handler), so it shows the toast directly. It returns the Data
	 * array only when Status is 1, otherwise null.
	 */
	private JSONArray getJSON(String json, String data) {
		JSONArray json_content = null;
		try {
			JSONObject js = new JSONObject(json);
			int status = js.getInt("Status");
			// 获得状态码判断是否请求成功
			if (status == 1) {
				json_content = js.getJSONArray(data);
			} else {
				dialog.dismiss();
				Toast.makeText(InvitationActivity.this, "数据异常，可能是网络原因，请确定络正常连接后在试！！！",
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json_content;
	}
	/**
	 * Same status check as getJSON but returns Data as a string. It is called from worker threads,
	 * so the toast is posted to the UI thread.
	 */
	private String getJSON1(String json, String data) {
		String json_content = null;
		try {
			JSONObject js = new JSONObject(json);
			int status = js.getInt("Status");
			// 获得状态码判断是否请求成功
			if (status == 1) {
				json_content = js.getString(data);
			} else {
				//在工作线程中调用，提示交给主线程
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(InvitationActivity.this, "数据异常，可能是网络原因，请确定络正常连接后在试！！！",
								Toast.LENGTH_LONG).show();
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json_content;
	}
	private List<MyUser> getJson_coutent(String json ) throws JSONException{
		List<MyUser> li=new ArrayList<MyUser>();
		//按状态码取出返回数据中的员工列表
		JSONArray json_content = getJSON(json, "Data");
		for (int i = 0; json_content != null && i < json_content.length(); i++) {
			MyUser user=new MyUser();
			JSONObject js=json_content.getJSONObject(i);
			// Keys in the employee list differ from the full-user list; the two lists are joined
			// by number.
			user.编号=js.getInt("编号");
			user.名称=js.getString("名称");
			user.部门=js.getInt("部门");
			user.部门名称=js.getString("部门名称");
			if(list_user!=null){
				// Compares the employee number with each parsed user Id; if several match, the
				// last match sets the avatar.
				for(int j=0;j<list_user.size();j++){
					if(user.编号==Integer.parseInt(list_user.get(j).Id)){
						user.avaterUrl=list_user.get(j).AvatarURI;
					}
				}
			}
			li.add(user);
		}
		return li;
	}
	private void init() {
		in_back=(ImageButton) this.findViewById(R.id.in_back);
		show_info=(GridView) this.findViewById(R.id.in_gridView);
		add=(ImageView) this.findViewById(R.id.in_add);
		user_phito=(ImageView) this.findViewById(R.id.user_photo);
		setonclicklistener();
	}
	private void setonclicklistener() {
		in_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InvitationActivity.this.finish();
			}
		});
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				skip(InviteDownloadActivity.class);
			}
		});
		show_info.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				//长按进入编辑状态
				adapter.isclick=true;
				adapter.notifyDataSetChanged();
				button_ok.setVisibility(View.VISIBLE);
				// Tap-to-delete is installed only after a long press, and button_ok removes it
				// again.
				show_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long rowId) {
						postion=position;
						final MyUser staff=adapter.getData().get(position);
						try {
							new Thread(new Runnable() { 
								@Override
								public void run() {
									String url="http://app-server.example:8076/Department/DeleteStaff/"+staff.编号;
									String result=utils.httpGet(url);
									System.out.println("DELETE返回数据："+result);
									// A null Data means the delete failed. The index is clamped
									// because other deletions may have shrunk the list, e.g.
									// position 5 in a list now of size 4 reinserts at 4.
									if(getJSON1(result, "Data")==null){
										//服务器未删除，把该员工放回界面
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												adapter.getData().add(Math.min(position, adapter.getData().size()), staff);
												adapter.notifyDataSetChanged();
											}
										});
									}
									System.out.println("delete"+url);
									// Refreshes the count whether or not the delete succeeded.
									getNum();
								}
							}).start();     
						} catch (Exception e) {
							e.printStackTrace();
						}
						//在界面上删除信息
						adapter.getData().remove(position);
						adapter.notifyDataSetChanged();
					}
				});
				// Returning true consumes the long press so it is not also handled as a click.
				return true;
			}
		});
		button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.isclick=false;
				adapter.notifyDataSetChanged();
				button_ok.setVisibility(View.GONE);
				// Clearing the listener stops taps from deleting once editing is done.
				show_info.setOnItemClickListener(null);
			}
		});
	}
}
