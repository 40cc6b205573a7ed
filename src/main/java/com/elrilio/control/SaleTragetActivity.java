/*
 * Screen for entering a staff member's twelve monthly sales targets for the current year. On
 * creation it fetches the logged-in user's targets and the shop list on worker threads, each of
 * which posts a message code to handler; handler runs on the main thread and fills the fields or
 * builds the pick dialogs. An admin can pick a shop, which loads that shop's staff, and then a
 * staff member, which reloads the targets for that person and sets clerk_id for saving. Every edit
 * recomputes the total, and save posts the fields as a SalesTarget and reports the reply's Status.
 */
package com.elrilio.control;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.ShopNameAdapter;
import com.elrilio.control.adaper.ShopStaffsNameAdapter;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ReturnModel;
import com.elrilio.model.entity.SalesTarget;
import com.elrilio.model.entity.ShopStaffs;
import com.elrilio.model.entity.Shops;
import com.elrilio.util.CommonUtil;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.JsonUtils;
import com.elrilio.util.config.Global;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售目标
 */
public class SaleTragetActivity extends MyBaseActivity {
	/**
	 * Message codes posted to handler by the worker threads. handleMessage picks its branch by
	 * msg.what alone, so each value must stay distinct from the others.
	 */
	private static final int HTTP_ERROR = 10012;
	public static final int END_JSON = 10;
	public static final int END_JSON_SHOPSTAFFS = 11;
	/**
	 * When this arrives, result_target already holds the raw GetSaleTarget reply.
	 */
	public static final int END_GET_TARGET = 90;
	public static final int SAVEEND = 60;// 保存结束
	// 门店名称适配器
	private ShopNameAdapter adapter;
	/**
	 * The shop pick dialog and its list stay null until END_JSON has been handled, that is, until
	 * the shop list has come back.
	 */
	private ListView dialog_list;
	/**
	 * The staff pick dialog and its list are rebuilt on each END_JSON_SHOPSTAFFS, so they always
	 * show the staff of the shop picked last.
	 */
	private ListView dialog_list_clerk;
	private AlertDialog dialog;
	private AlertDialog dialog_clerk;

	/**
	 * Raw reply shared by the shop-list and staff-list threads; each writes it just before parsing
	 * it.
	 */
	String result;
	/**
	 * Id of the shop picked last; it is appended to the staff-list URL.
	 */
	private int ShopNumber; // 门店的id
	/**
	 * Shops parsed from GetShops; setname and the shop adapter read it on END_JSON.
	 */
	private List<Shops> list; // 存门店名称的集合

	private ShopStaffsNameAdapter adapter_clerk;
	String url;
	private String url_shopName; // 获取门店的url绝对路径
	private String url_staffs; // 通过id获取负责人的url绝对路径
	private HttpUtils httpUtils;
	/**
	 * Null until a shop has been picked and its staff parsed; the staff row click checks this
	 * before showing dialog_clerk.
	 */
	private List<ShopStaffs> list_clerk; // 门店负责人的集合
	private String clerk_names;

	/**
	 * Stays 0 until a staff member is picked; getText treats 0 as "none picked".
	 */
	private int clerk_id;

	private RelativeLayout targent_layout_shopname; //选择门店
	private RelativeLayout targent_layout_clerkname; //选择负责人
	private TextView targent_shopname; //门店名称
	private TextView targent_clerkname; //门店负责人名称
	private ProgressDialog dialog_save; //对话框
	public String result_save; // 保存结果
	private ProgressDialog dialog2;
	private String rul_gettarget; //获取销售目标的接口
	private List<Double> doubles;
	/**
	 * The twelve month fields in order one_mounth to twelve_mounth; index i maps to Targets[i]
	 * both when filling and when saving.
	 */
	private List<EditText> list_edittext; //存放edittext
	private EditText one_mounth;
	private EditText two_mounth;
	private EditText three_mounth;
	private EditText four_mounth;
	private EditText five_mounth;
	private EditText six_mounth;
	private EditText seven_mounth;
	private EditText eight_mounth;
	private EditText nine_mounth;
	private EditText ten_mounth;
	private EditText eleven_mounth;
	private EditText twelve_mounth;
	private ImageButton back;
	private Button save;
	private TextView sum;
	/**
	 * Current year, set in onCreate before the first fetch; it goes into the GetSaleTarget URL and
	 * into the saved SalesTarget.
	 */
	private int year;
	
	

	/**
	 * Raw GetSaleTarget reply, written by the worker thread and parsed on END_GET_TARGET.
	 */
	String result_target;
	public String path;
	int position;
	int postion;
	/**
	 * Parsed save reply; Status 1 is taken as success.
	 */
	ReturnModel<SalesTarget> model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_traget);
		httpUtils = new HttpUtils();
		// Must run before any fetch, because END_GET_TARGET fills list_edittext and END_JSON
		// writes to the name views.
		initVIew();
		
		// Set before getSaleTraget, whose URL embeds year.
		year = Integer.parseInt(DateTimeUtil.ConvertDateToStringYear(new Date())); 
		
		
	   	// Loads the logged-in user's own targets first; picking a staff member later calls this
	   	// again with that person's id.
	   	getSaleTraget(Global.mUser.Id);
		
		
		
		String path = "ShopReport/GetShops";
		url_shopName = "http://www.salesreport.example:8076/" + path;
		// 开启线程获取门店名称
		new Thread(new Runnable() {
			@Override
			public void run() {
				result = httpUtils.httpGet(url_shopName);
				list = getShopName(result);

				handler.sendEmptyMessage(END_JSON);
			}
		}).start();

	}

	/**
	 * Builds GetSaleTarget/{staffId}/{year} and posts END_GET_TARGET or HTTP_ERROR. staffId is an
	 * Object so that both the user's Id and an int clerk id fit; for example, staffId 7 gives
	 * ".../GetSaleTarget/7/" followed by the year.
	 */
	private void getSaleTraget(final Object staffId) {
		// This dialog is dismissed when END_GET_TARGET or HTTP_ERROR is handled.
		dialog2 = ProgressDialog.show(this, "提示", "正在加载请稍后......");
		rul_gettarget =  "http://www.salesreport.example:8076/ShopReport/GetSaleTarget/"+ staffId+"/"+year;
		// 获取当年目标
		// 开启线程获取目标
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					System.out.println(rul_gettarget+"--url");
					System.out.println("获取目标的接口nian :" + year);

					result_target = httpUtils.httpGet(rul_gettarget);
					System.out.println(result_target + "000000");
					// Only a reply equal to "网络错误" counts as a failed request; any other text,
					// including a server error body, goes to END_GET_TARGET for parsing.
					if (!result_target.equals("网络错误")) {
						handler.sendEmptyMessage(END_GET_TARGET);

					} else {
						handler.sendEmptyMessage(HTTP_ERROR);// 如果断网的话，弹出提示框
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	/**
	 * Created on the main thread when the activity is built, so handleMessage runs on the UI
	 * thread; all view and dialog work that follows a network call happens here.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AlertDialog.Builder clerkBuilder;
			switch (msg.what) {
			// Builds the shop dialog but does not show it; the shop row click shows it later.
			// MainActivity.currentACtivity is used as the context.
			case END_JSON:
				//设置名字
				setname();
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.currentACtivity);
				LayoutInflater inflater = LayoutInflater
						.from(MainActivity.currentACtivity);
				View view = inflater.inflate(R.layout.dialog, null);
				view.setBackgroundColor(Color.WHITE);
				dialog_list = (ListView) view.findViewById(R.id.dialog_list_view);
				adapter = new ShopNameAdapter(MainActivity.currentACtivity);

				adapter.addBottom(list, true);
				dialog_list.setAdapter(adapter);
				dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				dialog_list.setOnItemClickListener(listener);
				break;

			// Replaces any earlier staff dialog with one built from the newly fetched list_clerk.
			case END_JSON_SHOPSTAFFS:
				clerkBuilder = new AlertDialog.Builder(
						MainActivity.currentACtivity);
				LayoutInflater clerkInflater = LayoutInflater
						.from(MainActivity.currentACtivity);

				View clerkView = clerkInflater.inflate(R.layout.dialog, null);
				clerkView.setBackgroundColor(Color.WHITE);
				dialog_list_clerk = (ListView) clerkView
						.findViewById(R.id.dialog_list_view);
				adapter_clerk = new ShopStaffsNameAdapter(
						MainActivity.currentACtivity);
				adapter_clerk.addBottom(list_clerk, true);
				dialog_list_clerk.setAdapter(adapter_clerk);
				dialog_clerk = clerkBuilder.create();
				dialog_clerk.setView(clerkView, 0, 0, 0, 0);
				dialog_list_clerk.setOnItemClickListener(listener_clrek);
				break;
			case END_GET_TARGET:
				// If parsing yields an empty list, settextEdit leaves the fields as they were, and
				// the progress dialog is still dismissed.
				doubles = getJSON1(result_target, "Data");
				System.out.println(result_target + "xxxxxxxxxx");
				settextEdit(doubles, list_edittext); //填值操作
				dialog2.dismiss();
				break;
			case HTTP_ERROR:
				dialog2.dismiss();
				Toast.makeText(SaleTragetActivity.this, "网络错误,目标获取失败",
						Toast.LENGTH_SHORT).show();
				break;
			// A null result_save means the request threw or returned nothing; otherwise the parsed
			// Status chooses the success or failure message.
			case SAVEEND:
				dialog_save.dismiss();
				if (result_save != null) {
					model = JsonUtils.parseJsonT(result_save, null);
					if (model.Status != 1) {
						Toast.makeText(SaleTragetActivity.this, "目标填写失败，服务器异常",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(SaleTragetActivity.this, "目标填写成功",
								Toast.LENGTH_SHORT).show();

					}
				} else {
					Toast.makeText(SaleTragetActivity.this, "网络环境异常",
							Toast.LENGTH_LONG).show();
				}
			}
		};
	};


	// 获取目标的集合
	private List<Double> getJSON1(String data,String TAG) {

		// Expects {"Status":1,"Data":[{"Targets":[...]}]} and reads only the first Data element.
		// For example, Targets [100,200] gives [100.0, 200.0]. Any other Status shows a toast and
		// returns the empty list, and a JSON error also returns it empty or partly filled.
		List<Double> list = new ArrayList<Double>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			int status = jsonObject.getInt("Status");
			if (status == 1) {
				// Throws JSONException when Data is absent, which ends in the empty list.
				jsonObject.getString(TAG);
			
				JSONArray Targets = jsonObject.getJSONArray(TAG).getJSONObject(0).getJSONArray("Targets");
			
					for (int i = 0; i < Targets.length(); i++) {
						list.add(Targets.getDouble(i));
						System.out.println(String.valueOf(Targets.getDouble(i)));
				
					}
			
				return list;
			} else {
				// getJSON1 is called only from handleMessage, so this toast is shown on the main
				// thread.
				Toast.makeText(SaleTragetActivity.this, "数据异常，可能是网络原因，请确定络正常连接后在试！！！",
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}

	//设置名字
	private void setname() {
		// 门店初始值为负责人所在的门店
		for (int i = 0; i < list.size(); i++) {
			// Shows the name of the shop whose 编号 equals the user's Department; if several match,
			// the last one wins, and if none match, the text is left as it is.
			if (Global.mUser.Department == list.get(i).编号) {
				targent_shopname.setText(list.get(i).名称);
			}

		}

		//权限判定
		if (Boolean.parseBoolean((Global.mUser.Admin)) == false) {
			targent_clerkname.setText(Global.mUser.UserName);
		}
	}

	/**
	 * 获取门店负责人的json解析
	 **/
	public List<ShopStaffs> getJsonShop(String result) {
		// Maps each Data element to a ShopStaffs. A Status other than 1 returns an empty list, and
		// a JSONException partway through returns the staff parsed before it.
		JSONObject jsonObject;
		List<ShopStaffs> list = new ArrayList<ShopStaffs>();
		try {

			jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("Status");

			if (status == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("Data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					ShopStaffs shopStaffs = new ShopStaffs();
					shopStaffs.停用 = object.getBoolean("停用");
					shopStaffs.名称 = object.getString("名称");
					shopStaffs.电子签名 = object.getString("电子签名");
					shopStaffs.管理员 = object.getBoolean("管理员");
					shopStaffs.编号 = object.getInt("编号");
					shopStaffs.部门 = object.getInt("部门");
					list.add(shopStaffs);
				}
				return list;
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}

	// JSON解析得到的门店名称
	private List<Shops> getShopName(String result) {
		// Each Data element must carry all fourteen keys read below; a missing or mistyped one
		// throws, and the list returned then holds only the shops before it.
		JSONObject jsonObject;
		List<Shops> list = new ArrayList<Shops>();
		try {
			jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("Status");
			if (status == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("Data");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject object = jsonArray.getJSONObject(i);
					Shops shops = new Shops();
					shops.上级 = object.getInt("上级");
					shops.代码 = object.getString("代码");
					shops.停用 = object.getBoolean("停用");
					shops.分管负责人 = object.getString("分管负责人");
					shops.分管负责人名称 = object.getString("分管负责人名称");
					shops.名称 = object.getString("名称");
					shops.地址 = object.getString("地址");
					shops.排序 = object.getInt("排序");
					shops.最后更新 = object.getString("最后更新");
					shops.电话 = object.getString("电话");
					shops.编号 = object.getInt("编号");
					shops.负责人 = object.getInt("负责人");
					shops.负责人名称 = object.getString("负责人名称");
					shops.额度 = object.getDouble("额度");
					list.add(shops);
				}
				return list;
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Looks up the views, makes each month field clear itself on focus, builds list_edittext in
	 * month order, then wires the clicks and text watchers, which need that list.
	 */
	private void initVIew() {
		sum = (TextView) findViewById(R.id.sum);
		list_edittext = new ArrayList<EditText>();
		back = (ImageButton) findViewById(R.id.targent_back);
		save = (Button) findViewById(R.id.targent_save);
		targent_layout_shopname = (RelativeLayout) findViewById(R.id.targent_layout_shopname);
		targent_layout_clerkname = (RelativeLayout) findViewById(R.id.targent_layout_clerkname);
		targent_shopname = (TextView) findViewById(R.id.tragment_text_shopname);
		targent_clerkname = (TextView) findViewById(R.id.tragment_text_clerkname);

		one_mounth = (EditText) findViewById(R.id.one_mounth);
		// Only the first field also clears on a click, so tapping it while it already has focus
		// empties it again.
		one_mounth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				one_mounth.setText("");

			}
		});
		one_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Clearing fires the text watcher, so the total drops by this field's value at
				// once.
				if (hasFocus) {
					one_mounth.setText("");
				}
			}
		});
		two_mounth = (EditText) findViewById(R.id.two_mounth);
		two_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					two_mounth.setText("");
				}
			}
		});
		three_mounth = (EditText) findViewById(R.id.three_mounth);
		three_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					three_mounth.setText("");
				}
			}
		});
		four_mounth = (EditText) findViewById(R.id.four_mounth);
		four_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					four_mounth.setText("");
				}
			}
		});
		five_mounth = (EditText) findViewById(R.id.five_mounth);
		five_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					five_mounth.setText("");
				}
			}
		});
		six_mounth = (EditText) findViewById(R.id.six_mounth);
		six_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					six_mounth.setText("");
				}
			}
		});
		seven_mounth = (EditText) findViewById(R.id.seven_mounth);
		seven_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					seven_mounth.setText("");
				}
			}
		});
		eight_mounth = (EditText) findViewById(R.id.eight_mounth);
		eight_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					eight_mounth.setText("");
				}
			}
		});
		nine_mounth = (EditText) findViewById(R.id.nine_mounth);
		nine_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					nine_mounth.setText("");
				}
			}
		});
		ten_mounth = (EditText) findViewById(R.id.ten_mounth);
		ten_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					ten_mounth.setText("");
				}
			}
		});
		eleven_mounth = (EditText) findViewById(R.id.eleven_mounth);
		eleven_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					eleven_mounth.setText("");
				}
			}
		});

		twelve_mounth = (EditText) findViewById(R.id.twelve_mounth);
		twelve_mounth.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					twelve_mounth.setText("");
				}
			}
		});
		// This order must match the Targets index used by settextEdit and getText.
		list_edittext.add(one_mounth);
		list_edittext.add(two_mounth);
		list_edittext.add(three_mounth);
		list_edittext.add(four_mounth);
		list_edittext.add(five_mounth);
		list_edittext.add(six_mounth);
		list_edittext.add(seven_mounth);
		list_edittext.add(eight_mounth);
		list_edittext.add(nine_mounth);
		list_edittext.add(ten_mounth);
		list_edittext.add(eleven_mounth);
		list_edittext.add(twelve_mounth);
		for (int i = 0; i < list_edittext.size(); i++) {
			// Digits and one decimal point only, so getSum and getText parse what is shown.
			list_edittext.get(i).setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		setCLicklistener();

		setchange(list_edittext);

	}

	/**
	 * Each field gets a watcher that recomputes the total over all twelve fields after every
	 * change. settextEdit's setText calls fire it too, so the total updates after loading.
	 */
	private void setchange(List<EditText> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
			
					sum.setText(String.valueOf(getSum(list_edittext)));
				}
			});
		}
	}

	// 文本框内数字相加
	private double getSum(List<EditText> list) {
		// Empty or "null" text counts as 0, and minus signs and spaces are removed before parsing.
		// Example: "12.5", "" and "-3" give 12.5 + 0 + 3 = 15.5.
		String zhi;
		double x;
		double sum = 0;
		for (int i = 0; i < list.size(); i++) {
			if (!"".equals(list.get(i).getText().toString().trim())
					&& !"null".equals(list.get(i).getText().toString().trim())) {
				zhi = list.get(i).getText().toString().trim().replace("-", "")
						.replace(" ", "");

			} else {
				zhi = "0";
			}
			x = Double.parseDouble(zhi);
			sum += x;
		}
		
		return sum;
	}

	private SalesTarget getText(List<EditText> list) {
		// Builds one Targets entry per field, in list order; empty text becomes 0.0 and other text
		// is parsed as it stands.
		SalesTarget sale = new SalesTarget();
		sale.Targets = new ArrayList<Double>();
		for (int i = 0; i < list.size(); i++) {
			if ("".equals(list.get(i).getText().toString().trim())) {
				sale.Targets.add(0.0d);
			} else {
				sale.Targets.add(Double.parseDouble(list.get(i).getText()
						.toString().trim()));
			}
		}
		sale.Year = year;
		System.out.println(Integer.parseInt(Global.mUser.Id));
		// The staff id is the clerk the boss picked last, or else the logged-in user's own.
		sale.StaffId = clerk_id != 0 ? clerk_id : Integer.parseInt(Global.mUser.Id);

	

		return sale;
	}

	/**
	 * All four views share l, which tells them apart by view id.
	 */
	private void setCLicklistener() {
		back.setOnClickListener(l); // 返回
		save.setOnClickListener(l); // 保存
		targent_layout_shopname.setOnClickListener(l); // 选择门店
		targent_layout_clerkname.setOnClickListener(l); // 选择负责人 

	}

	private OnClickListener l = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.targent_back:
				finish();
				break;
			case R.id.targent_save:
			
				url = "http://www.salesreport.example:8076/ShopReport/SaveSaleTarget/";
				dialog_save = ProgressDialog.show(SaleTragetActivity.this,
						"提示", "正在保存请稍后...");
				new Thread(new Runnable() {
					public void run() {
						try {
							// The object, serialized before this put, is added to itself as a
							// string under "content", so the posted body carries both the fields
							// and that string.
							JSONObject json = CommonUtil.initJsonObj(getText(list_edittext),SalesTarget.class);
							json.put("content", json.toString());
							 result_save = httpUtils.postSubmit(url, json);
							System.out.println("shangbao  zhixing  kaishi jieshujiushujieshu ");
							
							System.out.println("traget:" + json);

							System.out.println("接受SAVE的返回值:" + result_save);

							System.out.println(year);

							// dialog_save is dismissed only in the SAVEEND case, so a failure sends it
							// too, with no reply.
							handler.sendEmptyMessage(SAVEEND);
						} catch (Exception e) {
							e.printStackTrace();
							result_save = null;
							handler.sendEmptyMessage(SAVEEND);
						}
						

					}
				}).start();
				break;
			// Admins only; until the shop list has arrived, a click does nothing.
			case R.id.targent_layout_shopname:
				if (Boolean.parseBoolean(Global.mUser.Admin) == true) {
					// dialog is built once the shop list has come back.
					if (dialog != null) {
						dialog.show();
					}
				} else {
					Toast.makeText(SaleTragetActivity.this, "权限不足，无法选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			// Admins only, and a shop must have been picked first so that list_clerk and
			// dialog_clerk exist.
			case R.id.targent_layout_clerkname:
				if (Boolean.parseBoolean(Global.mUser.Admin) == true) {
					if (list_clerk != null) {
						dialog_clerk.show();
					} else {
						Toast.makeText(MainActivity.currentACtivity, "请先选择店",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(SaleTragetActivity.this, "权限不足，无法选择",
							Toast.LENGTH_SHORT).show();
				}
				break;

			}
		}
	};

	// 负责人的使用
	private OnItemClickListener listener_clrek = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The picked staff member's id now drives the save (see getText), and that person's
			// targets are fetched again and replace the fields.
			clerk_names = adapter_clerk.getData().get(position).名称; //获取名字
			clerk_id = adapter_clerk.getData().get(position).编号; // 获取id
			getSaleTraget(clerk_id);
			// 显示名字
			targent_clerkname.setText(clerk_names);
			dialog_clerk.dismiss();

		}
	};

	// 获取门店名称及Id的点击事件
	private OnItemClickListener listener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		
			// Shows the picked shop and stores its id, then fetches its staff in the background;
			// the dialog closes right away while the fetch runs.
			targent_shopname.setText(adapter.getData().get(position).名称);
			ShopNumber = adapter.getData().get(position).编号;
		
			
			String path = "ShopReport/GetShopStaffs/";
			url_staffs = "http://www.salesreport.example:8076/" + path + ShopNumber;
			// 开启线程获取门店负责人
			new Thread(new Runnable() {

				@Override
				public void run() {
					result = httpUtils.httpGet(url_staffs);
					list_clerk = getJsonShop(result);
					handler.sendEmptyMessage(END_JSON_SHOPSTAFFS);

				}
			}).start();
			dialog.dismiss();

		}
	};

	/*
	 * 将集合中的值传给文本框
	 */
	private void settextEdit(List<Double> doubles, List<EditText> list_edittext) {
		// Does nothing for an empty list; otherwise field i gets the text of doubles[i], e.g. 1500
		// shows as "1500.0". It needs at least as many values as there are fields.
		int i;
		if (doubles.size() > 0) {
			for (i = 0; i < list_edittext.size(); i++) {
				list_edittext.get(i).setText(String.valueOf(doubles.get(i)));
			}
		}
	}

	// 判断是否为最多两位小数的非负数
	public static boolean isNumeric(String str) {
		// Matches digits, at most one dot, then up to two more digits: "12.34" and "12." match,
		// ".5" and "1.234" do not. A run of digits with no dot matches at any length.
		Pattern pattern = Pattern.compile("^[0-9]+\\.{0,1}[0-9]{0,2}$");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
}
