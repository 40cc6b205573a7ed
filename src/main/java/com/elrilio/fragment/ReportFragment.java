/*
 * Shows a daily report form of eight input fields, fills them from the "infos" preferences when
 * the view is first built, and writes them back there when the fragment is destroyed. The first
 * field is never typed into: tapping it opens a calculator panel held by the activity, whose
 * buttons append characters or fold the field into the running total monery. The other fields
 * change by typing digits or through paired plus and minus buttons. The report button posts the
 * collected values from a worker thread, which stores the reply in result and sends SEND_END to
 * handler; handler then dismisses the progress dialog, checks the reply's Status and, on success,
 * swaps in SummaryFragment and zeroes the form. initReportView must fill list before
 * setEditListener and setOnclicListener run, since both walk list and expect amo_edit at index 0.
 */
package com.elrilio.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.MainActivity;
import com.elrilio.control.base.MyBaseFragment;
import com.elrilio.model.entity.ShopReportData;
import com.elrilio.util.CommonUtil;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.config.Global;
import com.elrilio.view.MyScollerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店面日上报界面
 */
public class ReportFragment extends MyBaseFragment {
	/**
	 * Written by the upload thread and read by handler after SEND_END; holds the server reply, or
	 * HttpUtils.NETWORK_ERROR when the upload threw.
	 */
	public String result;
	public boolean isFlag;
	public boolean isNUmber;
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
	private ImageButton jisuan_add;
	private ImageButton jisuan_sub;
	private ImageButton chu;
	private ImageButton cheng;
	private ImageButton close_scroller;
	private MyScollerView scollerView;
	/**
	 * Running total for the calculator, kept as text; it takes the field's text when the field is
	 * tapped, and each operator treats an empty value as "0".
	 */
	private String monery;
	private double monery1;

	private ProgressDialog dialog_report;

	private DateTimeUtil dateTimeUtil = new DateTimeUtil();

	/**
	 * Filled by initReportView in a fixed order; index 0 must be amo_edit, because
	 * setOnclicListener gives that entry the calculator behaviour.
	 */
	private List<EditText> list = new ArrayList<EditText>();
	/**
	 * False right after an operator result is shown, so the next digit or point starts a new
	 * operand instead of extending the result; setStringBuffer sets it back to true.
	 */
	private boolean isadd = true;

	// 计算器点击事件
	private OnClickListener jisuan_l = new OnClickListener() {

		// Dispatches on the pressed button's id: digits and the point go through setStringBuffer,
		// while the three operators combine monery with the field and show the result.
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.jisuan_close:
					scollerView.dismiss();
					break;
				case R.id.jisuan_one:
					setStringBuffer("1");
					break;
				case R.id.jisuan_two:
					setStringBuffer("2");
					break;
				case R.id.jisuan_three:
					setStringBuffer("3");
					break;
				case R.id.jisuan_add:
					// monery is empty when the field was tapped while empty; treating that as 0
					// keeps parseDouble from throwing.
					if ("".equals(monery)) {
						monery = "0";
					}
					Log.i("MONERY", monery
							+ amo_edit.getText().toString().trim());
					// Example: monery "12" and field "3.5" give 15.5, which becomes both the
					// display and the new monery, so repeated presses keep accumulating.
					Double monery1 = Double.parseDouble(monery);
					Double monery2;
					// An empty field counts as 0 here, the same result getItemtext gives the other
					// operators.
					if ("".equals(amo_edit.getText().toString().trim())) {
						monery2 = 0.0;
					} else {
						monery2 = Double.parseDouble(amo_edit.getText()
								.toString().trim());
					}
					monery = String.valueOf(monery1 + monery2);
					amo_edit.setText(monery);
					isadd = false;
					break;
				case R.id.jisuan_four:
					setStringBuffer("4");
					break;
				case R.id.jisuan_five:
					setStringBuffer("5");
					break;
				case R.id.jisuan_six:
					setStringBuffer("6");
					break;
				case R.id.jisuan_sub:
					if ("".equals(monery)) {
						monery = "0";
					}
					Log.i("MONERY", monery
							+ amo_edit.getText().toString().trim());
					Double monery11 = Double.parseDouble(monery);
					// Subtracts the field from the total; for monery "10" and field "4" the field
					// shows "6.0", because String.valueOf on a double always keeps a decimal part.
					Double monery22 = Double.parseDouble(getItemtext(amo_edit));
					monery = String.valueOf(monery11 - monery22);
					amo_edit.setText(monery);
					isadd = false;
					break;
				case R.id.jisuan_seven:
					setStringBuffer("7");
					break;
				case R.id.jisuan_eight:
					setStringBuffer("8");
					break;
				case R.id.jisuan_nine:
					setStringBuffer("9");
					break;
				case R.id.jisuan_ling:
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
					break;
				case R.id.jisuan_chu:
					if ("".equals(monery)) {
						monery = "0";
					}
					Log.i("MONERY", monery
							+ amo_edit.getText().toString().trim());
					Double monery111 = Double.parseDouble(monery);
					Double monery222 = Double.parseDouble(getItemtext(amo_edit));
					// Double division does not throw on a zero divisor; it yields Infinity or NaN,
					// and that text becomes both the field and monery.
					monery = String.valueOf(monery111 / monery222);
					amo_edit.setText(monery);
					isadd = false;
					break;
			}
		}
	};

	/**
	 * Handles the report button and the seven plus/minus pairs, each pair acting on its own count
	 * field.
	 */
	private OnClickListener l = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.reptor:
					// The dialog is dismissed only by the handler when SEND_END arrives, which a
					// failed upload sends too.
					dialog_report = ProgressDialog.show(MainActivity.mainActivity,
							"正在汇总上传", "请稍后。。。");
					// The post runs off the main thread, and the only way back is the SEND_END
					// message, so the UI is updated inside handler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								String methodName = "ShopReport/ReportData";// 请求的方法名
								String url = "http://report.example:8076/" + methodName;
								// getTexts reads and parses every field here on the worker thread;
								// a parse failure or a network error reaches the catch below.
								result = myHttpUtils.postSubmit(url, CommonUtil
										.initJsonObj(getTexts(), ShopReportData.class));
								handler.sendEmptyMessage(SEND_END);
							} catch (Exception e) {
								e.printStackTrace();
								// Any exception leaves this marker in result and still sends
								// SEND_END, so the dialog is always closed and the user sees the
								// failure toast.
								result = HttpUtils.NETWORK_ERROR;
								handler.sendEmptyMessage(SEND_END);
							}
						}
					}).start();
					break;
				case R.id.num_peo_add:
					setEditAdd(num_people_edit);
					break;
				case R.id.num_peo_sub:
					setEditSub(num_people_edit);
					break;
				case R.id.number_add:
					setEditAdd(number_edit);
					break;
				case R.id.number_sub:
					setEditSub(number_edit);

					break;
				case R.id.into_add:
					setEditAdd(into_edit);
					break;
				case R.id.into_sub:
					setEditSub(into_edit);
					break;
				case R.id.trial_add:
					setEditAdd(trial_number_edit);
					break;
				case R.id.trial_sub:
					setEditSub(trial_number_edit);
					break;
				case R.id.trial_numbers_add:
					setEditAdd(trial_numbers_edit);
					break;
				case R.id.trial_number_sub:
					setEditSub(trial_numbers_edit);
					break;
				case R.id.Consultation_add:
					setEditAdd(Consultation_number_edit);
					break;
				case R.id.Consultation_sub:
					setEditSub(Consultation_number_edit);
					break;
				case R.id.card_add:
					setEditAdd(card_number_edit);
					break;
				case R.id.card_sub:
					setEditSub(card_number_edit);
					break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootView survives view recreation, so inflation and listener wiring run once and a
		// returning fragment keeps its field values.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.report, container, false);
			// The calculator panel is looked up in the activity's layout, not in this fragment's,
			// so it lives outside rootView.
			scollerView = (MyScollerView) getActivity().findViewById(
					R.id.mysrcrollerview);
			myHttpUtils = new HttpUtils();
			initReportView(rootView);
			setEditListener();
			setOnclicListener();
			initScrollerView(scollerView);
		}
		return rootView;
	}

	/**
	 * Every calculator button found here is routed to jisuan_l, which tells them apart by view id.
	 */
	private void initScrollerView(MyScollerView scollerView2) {
		one = (ImageButton) scollerView2.findViewById(R.id.jisuan_one);
		one.setOnClickListener(jisuan_l);
		two = (ImageButton) scollerView2.findViewById(R.id.jisuan_two);
		two.setOnClickListener(jisuan_l);
		three = (ImageButton) scollerView2.findViewById(R.id.jisuan_three);
		three.setOnClickListener(jisuan_l);
		four = (ImageButton) scollerView2.findViewById(R.id.jisuan_four);
		four.setOnClickListener(jisuan_l);
		five = (ImageButton) scollerView2.findViewById(R.id.jisuan_five);
		five.setOnClickListener(jisuan_l);
		six = (ImageButton) scollerView2.findViewById(R.id.jisuan_six);
		six.setOnClickListener(jisuan_l);
		sevev = (ImageButton) scollerView2.findViewById(R.id.jisuan_seven);
		sevev.setOnClickListener(jisuan_l);
		eight = (ImageButton) scollerView2.findViewById(R.id.jisuan_eight);
		eight.setOnClickListener(jisuan_l);
		nine = (ImageButton) scollerView2.findViewById(R.id.jisuan_nine);
		nine.setOnClickListener(jisuan_l);
		ling = (ImageButton) scollerView2.findViewById(R.id.jisuan_ling);
		ling.setOnClickListener(jisuan_l);
		jisuan_add = (ImageButton) scollerView2.findViewById(R.id.jisuan_add);
		jisuan_add.setOnClickListener(jisuan_l);
		jisuan_sub = (ImageButton) scollerView2.findViewById(R.id.jisuan_sub);
		jisuan_sub.setOnClickListener(jisuan_l);
		chu = (ImageButton) scollerView2.findViewById(R.id.jisuan_chu);
		chu.setOnClickListener(jisuan_l);
		close_scroller = (ImageButton) scollerView2
				.findViewById(R.id.jisuan_close);
		close_scroller.setOnClickListener(jisuan_l);
		dian = (ImageButton) scollerView2.findViewById(R.id.jisuan_dian);
		dian.setOnClickListener(jisuan_l);

	}

	/**
	 * Appends one key to the amount field; after an operator result it clears the field first. For
	 * example, with "15.5" shown after an add, pressing 2 leaves "2".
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
	 * Index 0 gets TYPE_NULL so no soft keyboard opens, and a tap instead moves the current text
	 * into monery and clears the field for the next operand: tapping a field showing "12" sets
	 * monery to "12" and shows the panel.
	 */
	public void setOnclicListener() {
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				list.get(i).setInputType(InputType.TYPE_NULL);
				list.get(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						monery = amo_edit.getText().toString();
						amo_edit.setText("");
						scollerView.show();
					}
				});
			} else {
				// The other count fields take digits only.
				list.get(i).setInputType(InputType.TYPE_CLASS_NUMBER);
			}
		}
	}

	private void setEditListener() {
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

				}
			});
		}
	}

	private TextView name; // 姓名

	/**
	 * Detaches the cached rootView from its old parent, so that onCreateView can hand the same
	 * view back later without a "child already has a parent" error from the new container.
	 */
	@Override
	public void onDestroyView() {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		super.onDestroyView();
	}

	private EditText amo_edit;// 成交金额
	private EditText number_edit;// 成交件数
	private EditText trial_number_edit;// 试用人数
	private EditText trial_numbers_edit;// 试用件数
	private EditText Consultation_number_edit;// 咨询人数
	private EditText card_number_edit;// 会员卡数
	private EditText num_people_edit;// 成交人数
	private EditText into_edit; // 进店人数
	private Button reptor;// 上报按钮
	private Button num_people_add; // 成交人数 +
	private Button num_people_sub; // 成交人数 -

	private Button number_add; // 成交件数+
	private Button number_sub; // 成交件数-

	private Button into_add; // 进店人数 +
	private Button into_sub; // 进店人数 -

	private Button trail_add; // 试用人数 +
	private Button trail_sub; // 试用人数 -

	private Button trail_num_add; // 试用件数 +
	private Button trial_num_sub; // 试用件数 -

	private Button Consultation_add;// 咨询人数 +
	private Button Consultation_sub;// 咨询人数 -

	private Button card_add;// 会员卡数 +
	private Button card_sub;// 会员卡数 -

	/**
	 * 后台上报线程结束的消息
	 */
	public static final int SEND_END = 0x001;

	// 上报结束后处理结果
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the looper thread the handler was created on, so it can touch views and the
			// dialog that the upload thread must not.
			switch (msg.what) {
				case SEND_END:
					dialog_report.dismiss();
					System.out.println(result + "xmxmxmxmxmx");
					JSONObject object;
					try {
						// A Status of 1 means the upload succeeded; any other value, or a reply
						// that does not parse, shows the failure toast.
						object = new JSONObject(result);
						// getInt throws JSONException when the key is missing, and the same catch
						// turns that into the failure toast.
						int status = object.getInt("Status");
						if (status == 1) {
							FragmentManager fragmentManager = getActivity()
									.getFragmentManager();
							FragmentTransaction fragmentTransaction = fragmentManager
									.beginTransaction();
							SummaryFragment summaryFragment = new SummaryFragment();
							// Replaces the content of group_layout with a new SummaryFragment
							// under the tag "BOSS_SUMMARY".
							fragmentTransaction.replace(R.id.group_layout,summaryFragment, "BOSS_SUMMARY");
							fragmentTransaction.commit();
							Toast.makeText(MainActivity.mainActivity, "上报成功",0).show();
							// 清空
							amo_edit.setText("0.0");
							num_people_edit.setText(String.valueOf(0));
							number_edit.setText(String.valueOf(0));
							into_edit.setText(String.valueOf(0));
							trial_number_edit.setText(String.valueOf(0));
							trial_numbers_edit.setText(String.valueOf(0));
							Consultation_number_edit.setText(String.valueOf(0));
							card_number_edit.setText(String.valueOf(0));

							// 上报成功图片图标替换
							MainActivity.image_fourm.setImageResource(R.drawable.fenxiang);
							MainActivity.image_summary.setImageResource(R.drawable.summary1);
							MainActivity.image_report.setImageResource(R.drawable.report1);
							MainActivity.image_set.setImageResource(R.drawable.setting1);
						} else {
							Toast.makeText(MainActivity.mainActivity, "上报失败",
									0).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(MainActivity.mainActivity, "上报失败",
								0).show();
					}
			}
		}
	};
	private HttpUtils myHttpUtils;

	private String postString() throws Exception {
		return null;
	}

	/**
	 * 初始化控件
	 *
	 * @param view_report
	 */
	private void initReportView(View view_report) {
		// Every EditText must be assigned before getInfos runs at the end of this method, because
		// setLoad writes into all of them.
		name = (TextView) view_report.findViewById(R.id.name);
		amo_edit = (EditText) view_report.findViewById(R.id.amo_edit);// 成交金额
		list.add(amo_edit);
		num_people_edit = (EditText) view_report
				.findViewById(R.id.num_people_edit);// 成交人数
		list.add(num_people_edit);
		number_edit = (EditText) view_report.findViewById(R.id.number_edit);// 成交件数
		list.add(number_edit);
		into_edit = (EditText) view_report.findViewById(R.id.into_number_edit);// 进店人数
		list.add(into_edit);
		trial_number_edit = (EditText) view_report
				.findViewById(R.id.trial_number_edit);// 试用人数
		list.add(trial_number_edit);
		trial_numbers_edit = (EditText) view_report
				.findViewById(R.id.trial_numbers_edit);// 试用件数
		list.add(trial_numbers_edit);
		Consultation_number_edit = (EditText) view_report
				.findViewById(R.id.Consultation_number_edit);// 咨询人数
		list.add(Consultation_number_edit);
		card_number_edit = (EditText) view_report
				.findViewById(R.id.card_number_edit);// 会员卡数
		list.add(card_number_edit);
		reptor = (Button) view_report.findViewById(R.id.reptor);// 上报按钮
		num_people_add = (Button) view_report.findViewById(R.id.num_peo_add);// 成交人数 +
		num_people_sub = (Button) view_report.findViewById(R.id.num_peo_sub);// 成交人数 -
		number_add = (Button) view_report.findViewById(R.id.number_add);// 成交件数 +
		number_sub = (Button) view_report.findViewById(R.id.number_sub);// 成交件数 -
		into_add = (Button) view_report.findViewById(R.id.into_add);// 进店人数 +
		into_sub = (Button) view_report.findViewById(R.id.into_sub);// 进店人数 -
		trail_add = (Button) view_report.findViewById(R.id.trial_add);// 试用人数 +
		trail_sub = (Button) view_report.findViewById(R.id.trial_sub);// 试用人数 -
		trail_num_add = (Button) view_report
				.findViewById(R.id.trial_numbers_add);// 试用件数 +
		trial_num_sub = (Button) view_report.findViewById(R.id.trial_number_sub);// 试用件数 -
		Consultation_add = (Button) view_report
				.findViewById(R.id.Consultation_add);// 咨询人数 +
		Consultation_sub = (Button) view_report
				.findViewById(R.id.Consultation_sub);// 咨询人数 -
		card_add = (Button) view_report.findViewById(R.id.card_add);// 会员卡数 +
		card_sub = (Button) view_report.findViewById(R.id.card_sub);// 会员卡数 -

		// Expects Global.mUser to be set before this view is built; its UserName is shown and its
		// Id and Department are later sent with the report.
		name.setText(Global.mUser.UserName);
		reptor.setOnClickListener(l);
		num_people_add.setOnClickListener(l);
		num_people_sub.setOnClickListener(l);
		number_add.setOnClickListener(l);
		number_sub.setOnClickListener(l);
		into_add.setOnClickListener(l);
		into_sub.setOnClickListener(l);
		trail_add.setOnClickListener(l);
		trail_sub.setOnClickListener(l);
		trail_num_add.setOnClickListener(l);
		trial_num_sub.setOnClickListener(l);
		Consultation_add.setOnClickListener(l);
		Consultation_sub.setOnClickListener(l);
		card_add.setOnClickListener(l);
		card_sub.setOnClickListener(l);
		getInfos();

	}

	/**
	 * 加一
	 *
	 * @param edit
	 */
	private void setEditAdd(EditText edit) {
		// Parses as a double and truncates after adding one: "2.7" becomes 3 (3.7 cut to int), and
		// an empty field becomes "1".
		String text = edit.getText().toString().trim();
		double amod_num = 0;
		if (text.equals("")) {
			amod_num = 0;
		} else {
			amod_num = Double.parseDouble(text);
		}
		edit.setText(String.valueOf((int) (amod_num + 1)));

	}

	/**
	 * 减一，为零时提示
	 *
	 * @param edit
	 */
	private void setEditSub(EditText edit) {
		// An empty field or zero only shows a toast; otherwise one is taken off and the result
		// truncated, so "2.5" becomes "1".
		String text = edit.getText().toString().trim();
		if (text.equals("") || Double.parseDouble(text) == 0) {
			Toast.makeText(MainActivity.mainActivity, "已经是零了 不能在减了",
					Toast.LENGTH_SHORT).show();
		} else {
			edit.setText(String.valueOf((int) (Double.parseDouble(text) - 1)));
		}
	}

	/**
	 * 收集界面上的上报数据
	 *
	 * @return
	 */
	private ShopReportData getTexts() {
		// Used both for the upload and for the save in onDestroy; empty fields count as 0 through
		// getItemtext, and the reporter id must be an integer string or parseInt throws.
		ShopReportData model = new ShopReportData();
		model.成交金额 = Double.parseDouble(getItemtext(amo_edit));
		model.成交人数 = Double.parseDouble(getItemtext(num_people_edit));
		model.成交件数 = Double.parseDouble(getItemtext(number_edit));
		model.进店人数 = Double.parseDouble(getItemtext(into_edit));
		model.试用人数 = Double.parseDouble(getItemtext(trial_number_edit));
		model.试用件数 = Double.parseDouble(getItemtext(trial_numbers_edit));
		model.咨询人数 = Double
				.parseDouble(getItemtext(Consultation_number_edit));
		model.办会员卡数 = Double.parseDouble(getItemtext(card_number_edit));
		model.上报人 = Integer.parseInt(Global.mUser.Id);
		model.上报店 = Global.mUser.Department;
		Date date = new Date(); // 实例化当前时间
		// Stamps the current time as text through DateTimeUtil at the moment of collection.
		model.上报时间 = DateTimeUtil.ConvertDateToString(date); // 时间
		return model;
	}

	/**
	 * 空输入按 "0" 处理
	 *
	 * @param amo_edit2
	 * @return
	 */
	private String getItemtext(EditText amo_edit2) {
		// Trimmed text is compared with "", so a field holding only spaces also counts as "0".
		if ("".equals(amo_edit2.getText().toString().trim())) {
			return "0";
		} else {
			return amo_edit2.getText().toString().trim();
		}
	}

	/**
	 * 保存数据
	 *
	 * @param model
	 */
	private void save(ShopReportData model) {
		// Mode 0 is the private mode. Each value is stored as the text of a double, such as "3.0",
		// which getInfos parses back.
		SharedPreferences sp = MainActivity.mainActivity.getSharedPreferences(
				"infos", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("amo", String.valueOf(model.成交金额));
		editor.putString("amo_num", String.valueOf(model.成交人数));
		editor.putString("number", String.valueOf(model.成交件数));
		editor.putString("into_num", String.valueOf(model.进店人数));
		editor.putString("trial_num", String.valueOf(model.试用人数));
		editor.putString("trial_number", String.valueOf(model.试用件数));
		editor.putString("con_num", String.valueOf(model.咨询人数));
		editor.putString("card_num", String.valueOf(model.办会员卡数));
		// commit writes synchronously, so the values are on disk before onDestroy returns.
		editor.commit();
	}

	/**
	 * 读取保存的数据并显示
	 */
	private ShopReportData getInfos() {
		// Keys that were never saved default to "0", so the first launch shows a zeroed form; the
		// model is pushed straight into the fields through setLoad.
		ShopReportData model = new ShopReportData();// 获得上报数据模型
		SharedPreferences sp = MainActivity.mainActivity.getSharedPreferences(
				"infos", 0);
		model.成交金额 = Double
				.parseDouble(sp.getString("amo", "0"));
		model.成交人数 = Double.parseDouble(sp.getString("amo_num", "0"));
		model.成交件数 = Double.parseDouble(sp.getString("number", "0"));
		model.进店人数 = Double.parseDouble(sp.getString("into_num", "0"));
		model.试用人数 = Double.parseDouble(sp.getString("trial_num", "0"));
		model.试用件数 = Double.parseDouble(sp.getString("trial_number", "0"));
		model.咨询人数 = Double
				.parseDouble(sp.getString("con_num", "0"));
		model.办会员卡数 = Double.parseDouble(sp.getString("card_num", "0"));
		setLoad(model);
		return model;
	}

	/**
	 * 读取数据model 设定值
	 *
	 * @param model
	 */
	private void setLoad(ShopReportData model) {
		// The amount keeps its decimal form, while the counts are cast to int: a stored "3.0" is
		// shown as "3" and "2.9" as "2".
		amo_edit.setText(String.valueOf(model.成交金额));
		num_people_edit.setText(String.valueOf((int) model.成交人数));
		number_edit.setText(String.valueOf((int) model.成交件数));
		into_edit.setText(String.valueOf((int) model.进店人数));
		trial_number_edit.setText(String.valueOf((int) model.试用人数));
		trial_numbers_edit.setText(String.valueOf((int) model.试用件数));
		Consultation_number_edit.setText(String.valueOf((int) model.咨询人数));
		card_number_edit.setText(String.valueOf((int) model.办会员卡数));
	}

	/**
	 * 销毁时保存数据
	 */
	@Override
	public void onDestroy() {
		// The EditText fields are still held after the view is gone, so their last values,
		// including a report that was never sent, are saved for the next getInfos.
		super.onDestroy();
		save(getTexts());
	}

}
