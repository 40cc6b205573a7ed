/*
 * Runs the shop sales report screen: it collects a sales amount and seven count fields, posts them
 * to a report server and, on success, shows a summary page inside the host MainActivity's frame.
 * The amount field is edited only through a keypad panel from MainActivity's layout, whose keys
 * drive a small add/subtract calculator through jisuan_l, setStringBuffer and the state, isadd and
 * running-total fields. The count fields step by one through setEditAdd and setEditSub. The upload
 * runs on a worker thread and passes its reply to a main-thread Handler via SEND_END. onDestroy
 * saves the fields to SharedPreferences, and onCreate restores them when the stored isreport flag
 * is false.
 */
package com.elrilio.control;

import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ShopReportData;
import com.elrilio.util.CommonUtil;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.config.Global;
import com.elrilio.view.MyScollerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报页面
 * 
 */
public class ReportActivity extends MyBaseActivity {
	
	/**
	 * Shown when the upload starts and dismissed only in handler on SEND_END.
	 */
	private ProgressDialog dialog_report;
	
	/** 用户姓名 **/
	private TextView name;
	
	/** 成交金额编辑框 **/
	private EditText amo_edit;
	
	/** 成交人数编辑框 **/
	private EditText num_people_edit;
	
	/** 成交件数编辑框 **/
	private EditText number_edit;
	
	/** 进店人数 **/
	private EditText into_edit;
	
	/** 试用人数 **/
	private EditText trial_number_edit;
	
	/** 试用件数 **/
	private EditText trial_numbers_edit;
	
	/** 咨询人数 **/
	private EditText Consultation_number_edit;
	
	/** 办会员卡数 **/
	private EditText card_number_edit;
	
	/** 上报按钮 **/
	private Button reptor;
	
	/** 客流量加 **/
	private Button into_add;
	
	/** 客流量减 **/
	private Button into_sub;
	
	/** 成交人数加 **/
	private Button num_people_add;
	
	/** 成交人数减 **/
	private Button num_people_sub;
	
	/** 成交件数加 **/
	private Button number_add;
	
	/** 成交件数减 **/
	private Button number_sub;
	
	/** 试用人数加 **/
	private Button trail_add;
	
	/** 试用件数减 **/
	private Button trial_num_sub;
	
	/** 试用件数加 **/
	private Button trail_num_add;
	
	/** 试用人数减 **/
	private Button trail_sub;
	
	/** 咨询人数加 **/
	private Button Consultation_add;
	
	/** 咨询人数减 **/
	private Button Consultation_sub;
	
	/** 会员卡数加 **/
	private Button card_add;
	
	/** 会员卡数减 **/
	private Button card_sub;
	
	/**
	 * Keypad panel for the amount field. It is looked up in MainActivity's view tree, not in this
	 * activity's layout.
	 */
	private MyScollerView scollerView;
	
	private ImageButton one;
	private ImageButton two;
	private ImageButton three;
	private ImageButton four;
	private ImageButton five;
	private ImageButton six;
	private ImageButton sevev;
	private ImageButton eight;
	private ImageButton nine;
	private ImageButton ling;
	private ImageButton dian;
	private ImageButton deng;
	private ImageButton jisuan_add;
	private ImageButton jisuan_sub;
	private ImageButton delete;
	private ImageButton close_scroller;
	/**
	 * add_select and sub_select mark the pending operation. + or - shows one of them, and digits,
	 * the point, = and close hide both.
	 */
	private ImageButton add_select;
	private ImageButton sub_select;
	
	private HttpUtils myHttpUtils;
	/**
	 * Left operand or last result of the keypad calculator, as text that may hold grouping commas
	 * such as "1,200.00". Commas are stripped before each parse.
	 */
	private String monery;
	private DateTimeUtil dateTimeUtil = new DateTimeUtil();
	
	/**
	 * Holds the eight report fields in the order initReportView adds them, with amo_edit at index
	 * 0. setOnclicListener and setEditListener depend on that order.
	 */
	private List<EditText> list = new ArrayList<EditText>();
	
	private double monery1;
	/**
	 * When true, the next key appends to the amount field. When false, setStringBuffer clears the
	 * field first, so a digit typed after +, - or = starts a new number.
	 */
	private boolean isadd = true;
	public boolean isFlag;
	public boolean isNUmber;
	/** 表示是否是上报数据 **/
	public static boolean isReport;
	/**
	 * Message code the upload thread sends to handler when it finishes, whether it succeeded or
	 * not.
	 */
	public static final int SEND_END = 0x1;
	/**
	 * Pending keypad operation: 1 after +, 2 after -, and 0 (the default case at =) when none is
	 * pending. = resets it to 0.
	 */
	private int state;
	/**
	 * Running totals for repeated + or - presses. "=" resets them to 0, so each calculation starts
	 * afresh.
	 */
	Double monery2_add = 0.0;
	Double monery2_sub = 0.0;
	
	/**
	 * Static reference to the latest instance, set in onCreate.
	 */
	public static ReportActivity reportActivity;
	
	int position;
	
	/**
	 * Keypad click handler. Digit keys and the point go through setStringBuffer; +, - and =
	 * combine values held in monery and the running totals; delete trims one character; close
	 * dismisses the panel.
	 */
	private View.OnClickListener jisuan_l = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.jisuan_one:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("1");
				break;
			case R.id.jisuan_two:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("2");
				break;
			case R.id.jisuan_three:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("3");
				break;
			case R.id.jisuan_four:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("4");
				break;
			case R.id.jisuan_five:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("5");
				break;
			case R.id.jisuan_six:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("6");
				break;
			case R.id.jisuan_seven:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("7");
				break;
			case R.id.jisuan_eight:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("8");
				break;
			case R.id.jisuan_nine:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("9");
				break;
			case R.id.jisuan_ling:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				setStringBuffer("0");
				break;
			case R.id.jisuan_dian:
				// A number takes one point, and a leading point reads as "0.".
				if (!isadd || amo_edit.getText().length() == 0) {
					setStringBuffer("0");
				}
				if (!amo_edit.getText().toString().contains(".")) {
					setStringBuffer(".");
				}
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				break;
			case R.id.jisuan_deng:
					add_select.setVisibility(View.GONE);
					sub_select.setVisibility(View.GONE);
				if ("".equals(monery)) {
					monery = "0";
				}
				Log.i("MONERY", monery
						+ amo_edit.getText().toString().trim().replace(",", ""));
				// Example: monery "1,200.00", field "50", state 1 gives "1,250.00". With state 0
				// the typed amount is kept, formatted.
				Double monery1 = Double.parseDouble(monery.replace(",", ""));
				Double monery2 = null;
				if ("".equals(amo_edit.getText().toString().trim())) {
					monery2 = 0.0;
				} else {
					monery2 = Double.parseDouble(amo_edit.getText().toString()
							.trim().replace(",", ""));
				}
				DecimalFormat fm11 = new DecimalFormat("#,##0.00");
				switch (state) {
				case 1:
					monery = fm11.format(monery1 + monery2);
					break;
				case 2:
					monery = fm11.format(monery1 - monery2);
					break;

				default:
					monery = fm11.format(monery2);
					break;
				}
				// setEms(50) widens the field so a formatted result with commas and decimals fits.
				amo_edit.setEms(50);
				amo_edit.setText(monery);
				state = 0;
				monery2_add = 0.0;
				monery2_sub = 0.0;
				// The next digit starts a new number instead of extending the result.
				isadd = false;
				break;
			case R.id.jisuan_add:
				state = 1;
				String moneyStr = amo_edit.getText().toString();
				if ("".equals(moneyStr)) {
					moneyStr = "0";
				}
				monery = moneyStr;
				// Clears the field so the next operand is typed from empty. The previous value
				// stays in monery.
				amo_edit.setText("");
				add_select.setVisibility(View.VISIBLE);
				sub_select.setVisibility(View.GONE);
				Log.i("MONERY", monery);
				Double monery1_add = Double.parseDouble(moneyStr.replace(",", ""));
				// Chained additions show the running total at once. Example: "100" then + stores
				// 100. Then "50" then + shows "150.00" and stores 150. Then "25" then = gives
				// 175.00.
				if (monery2_add != 0) {
					DecimalFormat fm1 = new DecimalFormat("#,##0.00");
					monery = fm1.format(monery1_add + monery2_add);
					amo_edit.setEms(50);
					amo_edit.setText(monery);
					monery2_add += monery1_add;
				} else {
					monery2_add = monery1_add;
				}
				isadd = false;
				break;
			case R.id.jisuan_sub:
				state = 2;
				String moneyStr1 = amo_edit.getText().toString();
				if ("".equals(moneyStr1)) {
					moneyStr1 = "0";
				}
				monery = moneyStr1;
				amo_edit.setText("");
				add_select.setVisibility(View.GONE);
				sub_select.setVisibility(View.VISIBLE);
				Double monery1_sub = Double.parseDouble(moneyStr1.replace(",", ""));
				// Chained subtractions work the same way. Example: "100" then - stores 100. Then
				// "30" then - shows "70.00" and stores 70. Then "20" then = gives 50.00.
				if (monery2_sub != 0) {
					DecimalFormat fm1 = new DecimalFormat("#,##0.00");
					monery = fm1.format(monery2_sub - monery1_sub);
					amo_edit.setEms(50);
					amo_edit.setText(monery);
					monery2_sub -= monery1_sub;
				} else {
					monery2_sub = monery1_sub;
				}
				isadd = false;
				break;
			case R.id.jisuan_delete:
				String str = amo_edit.getText().toString();
				if (str.length() > 0) {
					// An empty field is left as it is, so delete on "" does nothing.
					amo_edit.setText(str.substring(0, str.length() - 1));
					amo_edit.invalidate();
				}
				// After a delete, the next digit extends what is left.
				isadd = true;
				break;
			case R.id.jisuan_close:
				sub_select.setVisibility(View.GONE);
				add_select.setVisibility(View.GONE);
				// Hides the keypad without applying any pending + or -. state and the totals
				// remain until the next = or operator.
				scollerView.dismiss();
				break;
			}
		}
	};
	public String result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.report);
		
		reportActivity = this;
		// MainActivity.mainActivity must already exist, because the keypad is part of its layout.
		scollerView = (MyScollerView) MainActivity.mainActivity.findViewById(R.id.mysrcrollerview);
		myHttpUtils = new HttpUtils();
		// Hosts SummaryActivity under MainActivity. onResume, onPause and onDestroy forward their
		// lifecycle calls to it, and the handler starts the summary through it.
		localActivityManager =  new LocalActivityManager(MainActivity.mainActivity,true);
		localActivityManager.dispatchCreate(savedInstanceState);
		// Order matters here. initReportView finds the fields and fills list before
		// setEditListener and setOnclicListener iterate list, and initScrollerView needs
		// scollerView from the line above.
		initReportView();
		setEditListener();
		setOnclicListener();
		initScrollerView(scollerView);
	}
	
	/**
	 * Only the amount field has a case here. Clicks on the count fields registered with this
	 * listener match nothing and have no effect.
	 */
	View.OnClickListener edit_l = new View.OnClickListener() {
		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.amo_edit:
				isReport = false;
				// Saves the current amount, without commas, as the left operand, then clears the
				// field and opens the keypad.
				monery = amo_edit.getText().toString().replace(",", "");
				amo_edit.setText("");
				scollerView.show();
				break;
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is passed to secendExit and returned as not consumed (false); other keys get
			// the default handling.
			secendExit(keyCode, event);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	LocalActivityManager localActivityManager;
	
	@Override
	protected void onResume() {
		super.onResume();
		localActivityManager.dispatchResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing() tells the hosted activity whether this pause precedes finishing.
		localActivityManager.dispatchPause(isFinishing());
	}
	
	private void initScrollerView(MyScollerView scollerView) {
		// Each key in the keypad panel gets jisuan_l. The two indicator images only get references
		// and no listener.
		one = (ImageButton) scollerView.findViewById(R.id.jisuan_one);
		one.setOnClickListener(jisuan_l);
		two = (ImageButton) scollerView.findViewById(R.id.jisuan_two);
		two.setOnClickListener(jisuan_l);
		three = (ImageButton) scollerView.findViewById(R.id.jisuan_three);
		three.setOnClickListener(jisuan_l);
		four = (ImageButton) scollerView.findViewById(R.id.jisuan_four);
		four.setOnClickListener(jisuan_l);
		five = (ImageButton) scollerView.findViewById(R.id.jisuan_five);
		five.setOnClickListener(jisuan_l);
		six = (ImageButton) scollerView.findViewById(R.id.jisuan_six);
		six.setOnClickListener(jisuan_l);
		sevev = (ImageButton) scollerView.findViewById(R.id.jisuan_seven);
		sevev.setOnClickListener(jisuan_l);
		eight = (ImageButton) scollerView.findViewById(R.id.jisuan_eight);
		eight.setOnClickListener(jisuan_l);
		nine = (ImageButton) scollerView.findViewById(R.id.jisuan_nine);
		nine.setOnClickListener(jisuan_l);
		ling = (ImageButton) scollerView.findViewById(R.id.jisuan_ling);
		ling.setOnClickListener(jisuan_l);
		jisuan_add = (ImageButton) scollerView.findViewById(R.id.jisuan_add);
		jisuan_add.setOnClickListener(jisuan_l);
		jisuan_sub = (ImageButton) scollerView.findViewById(R.id.jisuan_sub);
		jisuan_sub.setOnClickListener(jisuan_l);
		delete = (ImageButton) scollerView.findViewById(R.id.jisuan_delete);
		delete.setOnClickListener(jisuan_l);
		close_scroller = (ImageButton) scollerView.findViewById(R.id.jisuan_close);
		close_scroller.setOnClickListener(jisuan_l);
		dian = (ImageButton) scollerView.findViewById(R.id.jisuan_dian);
		dian.setOnClickListener(jisuan_l);
		deng = (ImageButton) scollerView.findViewById(R.id.jisuan_deng);
		deng.setOnClickListener(jisuan_l);
		add_select = (ImageButton) scollerView.findViewById(R.id.jisuan_add_xuanzhong);
		sub_select = (ImageButton) scollerView.findViewById(R.id.jisuan_sub_xuanzhong);
		
	}
	
	/**
	 * Appends one key to the amount field. After an operator or =, it first clears the field and
	 * sets isadd back, so "150.00" followed by 7 gives "7", not "150.007".
	 */
	private void setStringBuffer(String key) {
		if (!isadd) {
			amo_edit.setText("");
			isadd = true;
		}
		StringBuffer bufer1 = new StringBuffer(amo_edit.getText());
		bufer1.append(key);
		amo_edit.setText(bufer1);
	}
	
	/**
	 * 设置编辑框的点击响应
	 */
	public void setOnclicListener() {
		// setOnClickListener keeps only the last listener set, so edit_l replaces the two
		// listeners initReportView put on amo_edit.
		amo_edit.setOnClickListener(edit_l);
		num_people_edit.setOnClickListener(edit_l);
		card_number_edit.setOnClickListener(edit_l);
		Consultation_number_edit.setOnClickListener(edit_l);
		num_people_edit.setOnClickListener(edit_l);
		number_edit.setOnClickListener(edit_l);
		into_edit.setOnClickListener(edit_l);
		trial_number_edit.setOnClickListener(edit_l);
		trial_numbers_edit.setOnClickListener(edit_l);
		
		// Index 0 is amo_edit, added to list first. TYPE_NULL keeps the soft keyboard away so only
		// the keypad edits it. The count fields take digits only.
		for(int i = 0; i < list.size(); i++) {
			if(i == 0) {
				list.get(i).setInputType(InputType.TYPE_NULL);
			} else {
				list.get(i).setInputType(InputType.TYPE_CLASS_NUMBER);
			}
		}
		
	}
	
	/**
	 * 设置编辑框的改变事件
	 */
	private void setEditListener() {	
		for(int i = 0; i < list.size(); i++) {
			list.get(i).addTextChangedListener(new TextWatcher() {
				
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				
				}
				
				public void afterTextChanged(Editable s) {
					
				}
			});   
		}
	}
	
	private String postString() throws Exception {
		return null;
	}
	
	// class 类的匿名实现
	private View.OnClickListener reportButtonListener = new View.OnClickListener() {
		
		public void onClick(View view) {
			
			switch (view.getId()) {
			case R.id.reptor:
				// The network call runs off the UI thread. result is read in handler only after
				// SEND_END; if building or posting the report throws, SEND_END still comes.
				isReport = true;
				// MainActivity.mainActivity is the dialog's context.
				dialog_report = ProgressDialog.show(MainActivity.mainActivity, "正在汇总上传", "请稍后。。。");
				new Thread(new Runnable() {
					
					public void run() {
						try {
							// postSubmit blocks, which is why this work runs on a new thread and
							// not in the click handler.
							String methodName = "ShopReport/ReportData";
							String url = "http://www.report-server.example:8076/" + methodName;
							result = myHttpUtils.postSubmit(url, CommonUtil.initJsonObj(getTexts(), ShopReportData.class));
							handler.sendEmptyMessage(SEND_END);
						} catch (Exception e) {
							e.printStackTrace();
							// The handler tries to parse this value like any other reply and shows
							// the failure toast unless it reads a Status of 1.
							result = HttpUtils.NETWORK_ERROR;
							handler.sendEmptyMessage(SEND_END);
						}
					}
				}).start();
				break;
			// 成交人数加
			case R.id.num_peo_add:
				// Each counter button changes its own field by one through setEditAdd or
				// setEditSub.
				setEditAdd(num_people_edit);
				break;
			// 成交人数减
			case R.id.num_peo_sub:
				setEditSub(num_people_edit);
				break;
			// 成交件数加
			case R.id.number_add:
				setEditAdd(number_edit);
				break;
			case R.id.number_sub:
				setEditSub(number_edit);
				break;
			// 客流量加号
			case R.id.into_add:
				setEditAdd(into_edit);
				break;
			// 客流量减号
			case R.id.into_sub:
				setEditSub(into_edit);
				break;
			// 试用人数加号
			case R.id.trial_add:
				setEditAdd(trial_number_edit);
				break;
			// 试用人数减号
			case R.id.trial_sub:
				setEditSub(trial_number_edit);
				break;
			// 试用件数加号
			case R.id.trial_numbers_add:
				setEditAdd(trial_numbers_edit);
				break;
			// 试用件数减号
			case R.id.trial_number_sub:
				setEditSub(trial_numbers_edit);
				break;
			// 咨询人数加号
			case R.id.Consultation_add:
				setEditAdd(Consultation_number_edit);
				break;
			// 咨询人数减号
			case R.id.Consultation_sub:
				setEditSub(Consultation_number_edit);
				break;
			// 会员卡数加号
			case R.id.card_add:
				setEditAdd(card_number_edit);
				break;
			// 会员卡数减号
			case R.id.card_sub:
				setEditSub(card_number_edit);
				break;
			}
			
		}
	};
	
	
	/**
	 * Created when the activity is constructed on the main thread, so handleMessage runs there and
	 * can update views and dismiss the dialog.
	 */
	Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case SEND_END:
				dialog_report.dismiss();
				System.out.println(result + "xmxmxmxmxmx");
				try {
					// The reply must be a JSON object with an int "Status". Status 1 means
					// success; anything else, unparsable included, is a failure.
					JSONObject jsonObject = new JSONObject(result);
					int statuss = jsonObject.getInt("Status");
					if(statuss == 1) {
						Intent intent =new Intent(ReportActivity.this,SummaryActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// Starts SummaryActivity under the id "one" and puts its window's decor
						// view into MainActivity.layout_fram in place of the previous content.
						View v=localActivityManager.startActivity("one",intent).getDecorView();
						MainActivity.layout_fram.removeAllViews();		
						MainActivity.layout_fram.addView(v);	
						Toast.makeText(MainActivity.mainActivity, "上报成功", Toast.LENGTH_SHORT).show();
						// After a successful upload, every field is reset to zero for the next
						// report.
						amo_edit.setText("0.0");
						num_people_edit .setText("0");
						number_edit.setText("0");
						into_edit.setText("0");
						trial_number_edit .setText("0");
						trial_numbers_edit.setText("0");
						Consultation_number_edit.setText("0");
						card_number_edit.setText("0");
						// Switches the four tab icons on MainActivity after the summary view is
						// shown.
						MainActivity.image_fourm.setImageResource(R.drawable.fenxiang);
						MainActivity.image_summary.setImageResource(R.drawable.summary1);
						MainActivity.image_report.setImageResource(R.drawable.report1);
						MainActivity.image_set.setImageResource(R.drawable.setting1);
					}	else {
						Toast.makeText(MainActivity.mainActivity, "上报失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(MainActivity.mainActivity, "上报失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
	/**
	 * 初始化控件
	 */
	private void initReportView() {
		
		// Looks up the report fields in this activity's own layout. The keypad comes from
		// scollerView.
		name = (TextView) findViewById(R.id.name);
		
		amo_edit = (EditText) findViewById(R.id.amo_edit);
		// amo_edit must be added first, because setOnclicListener treats index 0 as the
		// keypad-only field.
		list.add(amo_edit);
		amo_edit.setOnClickListener(jisuan_l);
		
		num_people_edit = (EditText) findViewById(R.id.num_people_edit);
		// Replaces the jisuan_l listener set two lines above. setOnclicListener replaces this one
		// in turn.
		amo_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				amo_edit.setText("");
				scollerView.show();
			}
		});
		list.add(num_people_edit);
		
		number_edit = (EditText) findViewById(R.id.number_edit);
		list.add(number_edit);
		
		into_edit = (EditText) findViewById(R.id.into_number_edit);
		list.add(into_edit);
		
		trial_number_edit = (EditText) findViewById(R.id.trial_number_edit);
		list.add(trial_number_edit);
		
		trial_numbers_edit = (EditText) findViewById(R.id.trial_numbers_edit);
		list.add(trial_numbers_edit);
		
		Consultation_number_edit = (EditText) findViewById(R.id.Consultation_number_edit);
		list.add(Consultation_number_edit);
		
		card_number_edit = (EditText) findViewById(R.id.card_number_edit);
		list.add(card_number_edit);
		
		reptor = (Button) findViewById(R.id.reptor);
		
		num_people_add = (Button) findViewById(R.id.num_peo_add);
		
		num_people_sub = (Button) findViewById(R.id.num_peo_sub);
		
		number_add = (Button) findViewById(R.id.number_add);
		
		number_sub = (Button) findViewById(R.id.number_sub);
		
		into_add = (Button) findViewById(R.id.into_add);
		
		into_sub = (Button) findViewById(R.id.into_sub);
		
		trail_add = (Button) findViewById(R.id.trial_add);
		
		trail_sub = (Button) findViewById(R.id.trial_sub);
		
		trail_num_add = (Button) findViewById(R.id.trial_numbers_add);
		
		trial_num_sub = (Button) findViewById(R.id.trial_number_sub);
		
		Consultation_add = (Button) findViewById(R.id.Consultation_add);
		
		Consultation_sub = (Button) findViewById(R.id.Consultation_sub);
		
		card_add = (Button) findViewById(R.id.card_add);
		
		card_sub = (Button) findViewById(R.id.card_sub);
		
		// Global.mUser must be set before this screen opens.
		name.setText(Global.mUser.UserName);
		
		reptor.setOnClickListener(reportButtonListener);
		
		num_people_add.setOnClickListener(reportButtonListener);
		
		num_people_sub.setOnClickListener(reportButtonListener);
		
		number_add.setOnClickListener(reportButtonListener);
		
		number_sub.setOnClickListener(reportButtonListener);
		
		into_add.setOnClickListener(reportButtonListener);
		
		into_sub.setOnClickListener(reportButtonListener);
		
		trail_add.setOnClickListener(reportButtonListener);
		
		trail_sub.setOnClickListener(reportButtonListener);
		
		trail_num_add.setOnClickListener(reportButtonListener);
		
		trial_num_sub.setOnClickListener(reportButtonListener);
		
		Consultation_add.setOnClickListener(reportButtonListener);
		
		Consultation_sub.setOnClickListener(reportButtonListener);
		
		card_add.setOnClickListener(reportButtonListener);
		
		card_sub.setOnClickListener(reportButtonListener);
		
		// Runs last, because setLoad writes into the fields found above.
		getInfos();
	}
	
	/**
	 * 对编辑框的加号处理
	 * @param text 编辑框
	 */
	private void setEditAdd(EditText text) {
		// Parses as double, then truncates to int after adding one. Example: "3" gives "4", "3.0"
		// from setLoad gives "4", and empty counts as 0 and gives "1".
		String str = text.getText().toString().trim();
		double num;
		if(str.equals("")) {
			num = 0;
		} else {
			num = Double.parseDouble(str);
		}
		text.setText(String.valueOf((int)(num + 1)));
	}
	
	/**
	 * 对编辑框的减号处理
	 * @param text 编辑框
	 */
	private void setEditSub(EditText text) {
		String str = text.getText().toString().trim();
		// Empty or zero shows a toast and leaves the field alone, so counts never go below zero
		// this way. Example: "1" gives "0", and the next press shows the toast.
		if (str.equals("") || Double.parseDouble(str) == 0) {
			Toast.makeText(MainActivity.mainActivity, "已经是零了 不能在减了", Toast.LENGTH_SHORT).show();
		} else {
			double num = Double.parseDouble(str);
			text.setText(String.valueOf((int)(num - 1)));
		}
	}
	
	/**
	 * 获取上报数据
	 * 
	 * @return
	 */
	private ShopReportData getTexts() {
		
		// Builds the upload record, using getItemtext so a blank field counts as 0. Only the
		// amount has grouping commas removed, since only that field shows formatted text such as
		// "1,250.00". Called from the upload thread and from onDestroy.
		ShopReportData infos = new ShopReportData();
		infos.成交金额 = Double.parseDouble(getItemtext(amo_edit).replace(",", ""));
		infos.成交人数 = Double.parseDouble(getItemtext(num_people_edit));
		infos.成交件数 = Double.parseDouble(getItemtext(number_edit));
		infos.进店人数 = Double.parseDouble(getItemtext(into_edit));
		infos.试用人数 = Double.parseDouble(getItemtext(trial_number_edit));
		infos.试用件数 = Double.parseDouble(getItemtext(trial_numbers_edit));
		infos.咨询人数 = Double.parseDouble(getItemtext(Consultation_number_edit));
		infos.办会员卡数 = Double.parseDouble(getItemtext(card_number_edit));
		// The reporter id is Global.mUser.Id parsed as an int, and the shop is its Department.
		infos.上报人 = Integer.parseInt(Global.mUser.Id);
		infos.上报店 = Global.mUser.Department;
		
		Date date = new Date();
		// 格式化成时间字符串
		infos.上报时间 = DateTimeUtil.ConvertDateToString(date);
		return infos;
	}
	
	/**
	 * 获取某一个编辑框的值 如果为空则返回0
	 * @param text
	 * @return
	 */
	private String getItemtext(EditText text) {
		String s;
		// Blank or whitespace-only text becomes "0", so Double.parseDouble in getTexts never sees
		// an empty string.
		if("".equals(text.getText().toString().trim())) {
			s = "0";
		} else {
			s = text.getText().toString().trim();
		}
		System.out.println(s);
		return s;
	}
	
	/**
	 * 获取保存数据
	 * @return
	 */
	private ShopReportData getInfos () {
		ShopReportData infos = new ShopReportData();
		// Reads the same "infos" preferences that save writes, with zero defaults for missing
		// keys.
		SharedPreferences local = MainActivity.mainActivity.getSharedPreferences("infos", Context.MODE_PRIVATE);
		infos.成交金额 = Double.parseDouble(local.getString("amo","0.0"));
		infos.成交人数 = Double.parseDouble(local.getString("amo_num", "0"));
		infos.成交件数 = Double.parseDouble(local.getString("number", "0"));
		infos.进店人数 = Double.parseDouble(local.getString("into_num", "0"));
		infos.试用人数 = Double.parseDouble(local.getString("trial_num", "0"));
		infos.试用件数 = Double.parseDouble(local.getString("trial_number", "0"));
		infos.咨询人数 = Double.parseDouble(local.getString("con_num", "0"));
		infos.办会员卡数 = Double.parseDouble(local.getString("card_num", "0"));
		// The default is true, so nothing is restored when no save has run yet. Only a save with
		// isReport false fills the fields.
		if(!local.getBoolean("isreport", true)) {
			setLoad(infos);
		}
		
		return infos;
	}
	
	/**
	 * 保存输入数据
	 * @param infos
	 */
	private void save(ShopReportData infos) {
		
		SharedPreferences local = MainActivity.mainActivity.getSharedPreferences("infos", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = local.edit();
		// The flag is stored with the values so getInfos can decide whether to restore them.
		editor.putBoolean("isreport", isReport);
		// String.valueOf on a double gives text such as "3.0", which getInfos reads back with
		// Double.parseDouble.
		editor.putString("amo", String.valueOf(infos.成交金额));
		editor.putString("amo_num", String.valueOf(infos.成交人数));
		editor.putString("number", String.valueOf(infos.成交件数));
		editor.putString("into_num", String.valueOf(infos.进店人数));
		editor.putString("trial_num", String.valueOf(infos.试用人数));
		editor.putString("trial_number", String.valueOf(infos.试用件数));
		editor.putString("con_num", String.valueOf(infos.咨询人数));
		editor.putString("card_num", String.valueOf(infos.办会员卡数));
		
		// commit writes synchronously before onDestroy continues.
		editor.commit();
	}
	
	/**
	 * 未上报时 将上次保存的数据填入编辑框
	 * 
	 * @param infos
	 */
	private void setLoad(ShopReportData infos) {
		// The amount is shown with grouping and two decimals. Example: 1250.0 becomes "1,250.00".
		DecimalFormat fm1 = new DecimalFormat("#,##0.00");
		String str = fm1.format((infos.成交金额 == 0)?0:infos.成交金额);

		// Text longer than six characters, such as "1,250.00", widens the field as the keypad
		// results do.
		if(str.length() > 6) {
			amo_edit.setEms(50);
		}
		amo_edit.setText(str);
		// A count whose int part is 0 shows as empty. Otherwise the double text appears, so 3.0
		// shows as "3.0".
		num_people_edit .setText(String.valueOf((int)infos.成交人数 == 0 ? "" : infos.成交人数));
		number_edit.setText(String.valueOf((int)infos.成交件数 == 0 ? "" : infos.成交件数));
		into_edit.setText(String.valueOf((int)infos.进店人数 == 0 ? "" : infos.进店人数));
		trial_number_edit .setText(String.valueOf((int)infos.试用人数 == 0 ? "" : infos.试用人数));
		trial_numbers_edit.setText(String.valueOf((int)infos.试用件数 == 0 ? "" : infos.试用件数));
		Consultation_number_edit.setText(String.valueOf((int)infos.咨询人数 == 0 ? "" : infos.咨询人数));
		card_number_edit.setText(String.valueOf((int)infos.办会员卡数 == 0 ? "" : infos.办会员卡数));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the hosted activity first, then saves the current field values from getTexts
		// for restoring on the next start.
		localActivityManager.dispatchDestroy(isFinishing());
		save(getTexts());
		Log.i("EXIT","REPORtdestory");
	}
}
