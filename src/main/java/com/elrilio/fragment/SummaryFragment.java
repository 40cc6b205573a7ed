/*
 * Shows one person's sales figures for today, this month and this year, plus champion names and
 * monthly and yearly sales targets, all loaded over HTTP. Each request runs on a worker thread.
 * The worker stores the reply or the parsed result in a field and then posts a message code to
 * handler, which does every UI update on the main thread. onResume starts three requests: the
 * sales target, the statistics for id 0, and the shop list. Picking a shop loads its staff into a
 * second dialog. Picking a staff member reloads the target and statistics for that person. The
 * day, month and year buttons only change which set of views is visible.
 */
package com.elrilio.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.MainActivity;
import com.elrilio.control.adaper.ShopNameAdapter;
import com.elrilio.control.adaper.ShopStaffsNameAdapter;
import com.elrilio.control.base.MyBaseFragment;
import com.elrilio.model.entity.AllChampionData;
import com.elrilio.model.entity.ShopReportData;
import com.elrilio.model.entity.ShopStaffs;
import com.elrilio.model.entity.Shops;
import com.elrilio.model.entity.StaffShowcaseData;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.config.Global;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a single inflated rootView across view recreation. The result strings, parsed lists and
 * 展示数据 are shared between worker threads, which write them, and handler, which reads them after
 * the matching message.
 */
public class SummaryFragment extends MyBaseFragment {

	private TextView shop_name, clerk_name;

	private Button more, this_day, this_mounth, this_year;
	private TextView master;

	/**
	 * Each metric has one TextView per period. setThisDay, setThisMOunth and setThisYear leave one
	 * period's set visible and hide the other two.
	 */
	private TextView this_day_amo, this_mounth_amo, this_year_amo;
	private TextView this_day_amonum, this_mounth_amonum, this_year_amonum;
	private TextView this_day_number, this_mounth_number, this_year_number;
	private TextView this_day_into, this_mounth_into, this_year_into;
	private TextView this_day_con_num, this_mounth_con_num, this_year_con_num;
	private TextView this_day_trial, this_mounth_trial, this_year_trial;
	private TextView this_day_trial_number, this_mounth_trial_number,
			this_year_trial_number;
	private TextView this_day_card_num, this_mounth_card_num, this_year_card_num;

	private TextView today_champion;
	private TextView lmounth_champion;
	private TextView year_champion;
	public String url_Statistic;
	/**
	 * Set in onResume to the statistics route, which ends in a slash. listener_clrek appends a
	 * clerk id to it, so onResume must run before a clerk is picked.
	 */
	public String path;
	/**
	 * Shown by startThread and dismissed when handler receives STATISTICS_END or DEFEATED.
	 */
	ProgressDialog prodiaDialog;
	private long datetime;
	/**
	 * Blue at alpha 127 of 255, so roughly half opaque. Used as the text colour of unselected
	 * buttons and the background of the selected one.
	 */
	private int color;
	private TextView mounth_target, year_target;
	/**
	 * Current year as a number; getSaleTraget appends it to the target route.
	 */
	private int year;
	private String rul_gettarget;
	private TextView text_title_summary;
	private RelativeLayout show_master_layout, select_shop_name,
			select_clerk_name;
	private HttpUtils httpUtils;
	/**
	 * Raw reply strings. Worker threads write them, and they are read after the matching message
	 * is posted.
	 */
	public String result_staff;
	public String clerk_path;
	public String result;
	public String result_target;
	private LinearLayout select_shop_summary;
	/**
	 * Parsed statistics. The worker in startThread replaces it before it posts STATISTICS_END, and
	 * handler passes it to setInit.
	 */
	private StaffShowcaseData 展示数据;
	private AlertDialog dialog, dialog_clerk;
	private String url_shopName, url_staffs, clerk_names;
	private ListView dialog_list, dialog_list_clerk;
	private ShopNameAdapter adapter;
	private ShopStaffsNameAdapter adapter_clerk;
	private List<Shops> list;
	private List<ShopStaffs> list_clerk;
	public String result_shop;
	public static final int MAIN_REQUESTCODE = 99;
	/**
	 * Message codes that worker threads post to handler. A failed target request posts the literal
	 * 1021, which must stay different from these values.
	 */
	public static final int END_JSON = 10;
	public static final int END_JSON_SHOPSTAFFS = 11;
	public static final int END_GET_TARGET = 90;
	private static final int DEFEATED = 23423;
	public static final int STATISTICS_END = 2;
	/**
	 * 编号 of the shop picked in the shop dialog; used to build the staff request.
	 */
	private int ShopNumber;
	private int clerk_id;

	/**
	 * Runs only the sales target requests. The statistics, shop and staff requests each start a
	 * plain Thread.
	 */
	ExecutorService service = Executors.newCachedThreadPool();

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public SummaryFragment() {

	}

	/**
	 * color and year are recomputed on every call. The views are looked up and the listeners
	 * attached only when the view is first inflated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		color = Color.argb(127, 23, 149, 233);
		year = Integer.parseInt(DateTimeUtil.ConvertDateToStringYear(new Date()));
		// Reusing rootView keeps the numbers already shown. onDestroyView detaches it from its old
		// parent so it can be returned again here.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.summary_02, container, false);
			initSummaryView(rootView);
		}
		return rootView;

	}

	/**
	 * Reads a sales target reply. If Status is 1, it takes the first element of the key array and
	 * collects its "Targets" array as doubles. For example
	 * {"Status":1,"Data":[{"Targets":[1000,1200]}]} gives [1000.0, 1200.0]. Any other Status shows
	 * a toast and returns an empty list. A parse error, such as an empty Data array failing at
	 * index 0, returns whatever was collected so far.
	 */
	private List<Double> getJSON1(String result, String key) {
		JSONObject jsonObject;
		List<Double> list = new ArrayList<Double>();
		try {
			jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("Status");
			if (code == 1) {
				// The returned string is discarded. The call only throws JSONException when key is
				// absent, which leaves the list empty.
				jsonObject.getString(key);
				JSONArray dataJson = jsonObject.getJSONArray(key);
				JSONArray byxs = null;
				// An element with no "Targets" leaves byxs null, so the list comes back empty.
				if (dataJson.getJSONObject(0).has("Targets")) {
					byxs = dataJson.getJSONObject(0).getJSONArray("Targets");
				}
				if (byxs != null) {
					for (int i = 0; i < byxs.length(); i++) {
						list.add(byxs.getDouble(i));
						System.out.println(String.valueOf(byxs.getDouble(i)));
					}
				}
			} else {
				Toast.makeText(MainActivity.currentACtivity, "数据异常，可能是网络原因，请确定络正常连接后在试！！！",
						Toast.LENGTH_LONG).show();
				return list;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * An Android view can have only one parent. Removing the retained rootView here lets
	 * onCreateView return it again without an IllegalStateException.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
	}

	/**
	 * Finds every view, then sets the header by MainActivity.iswho. When true, the title and the
	 * shop and clerk selectors are shown. When false, the master row shows the logged-in user's
	 * name and the selectors are hidden.
	 */
	private void initSummaryView(View view_summary) {
		more = (Button) view_summary.findViewById(R.id.this_more);
		this_day = (Button) view_summary.findViewById(R.id.this_day);
		this_mounth = (Button) view_summary.findViewById(R.id.this_mounth);
		this_year = (Button) view_summary.findViewById(R.id.this_year);
		master = (TextView) view_summary.findViewById(R.id.sum_show_master);

		mounth_target = (TextView) view_summary.findViewById(R.id.mounth_target);
		year_target = (TextView) view_summary.findViewById(R.id.year_target);

		this_day_amo = (TextView) view_summary.findViewById(R.id.this_day_amo);
		this_mounth_amo = (TextView) view_summary
				.findViewById(R.id.this_mounth_amo);
		this_year_amo = (TextView) view_summary.findViewById(R.id.this_year_amo);
		this_day_amonum = (TextView) view_summary
				.findViewById(R.id.this_day_amonum);
		this_mounth_amonum = (TextView) view_summary
				.findViewById(R.id.this_mounth_amonum);
		this_year_amonum = (TextView) view_summary
				.findViewById(R.id.this_year_amonum);
		this_day_number = (TextView) view_summary
				.findViewById(R.id.this_day_number);
		this_mounth_number = (TextView) view_summary
				.findViewById(R.id.this_mounth_number);
		this_year_number = (TextView) view_summary
				.findViewById(R.id.this_year_number);
		this_day_into = (TextView) view_summary
				.findViewById(R.id.this_day_into);
		this_mounth_into = (TextView) view_summary
				.findViewById(R.id.this_mounth_into);
		this_year_into = (TextView) view_summary
				.findViewById(R.id.this_year_into);
		this_day_con_num = (TextView) view_summary
				.findViewById(R.id.this_day_con_num);
		this_mounth_con_num = (TextView) view_summary
				.findViewById(R.id.this_mounth_con_num);
		this_year_con_num = (TextView) view_summary
				.findViewById(R.id.this_year_con_num);
		this_day_trial = (TextView) view_summary
				.findViewById(R.id.this_day_trial);
		this_mounth_trial = (TextView) view_summary
				.findViewById(R.id.this_mounth_trial);
		this_year_trial = (TextView) view_summary
				.findViewById(R.id.this_year_trial);
		this_day_trial_number = (TextView) view_summary
				.findViewById(R.id.this_day_trial_number);
		this_mounth_trial_number = (TextView) view_summary
				.findViewById(R.id.this_mounth_trial_number);
		this_year_trial_number = (TextView) view_summary
				.findViewById(R.id.this_year_trial_number);
		this_day_card_num = (TextView) view_summary
				.findViewById(R.id.this_day_card_num);
		this_mounth_card_num = (TextView) view_summary
				.findViewById(R.id.this_mounth_card_num);
		this_year_card_num = (TextView) view_summary
				.findViewById(R.id.this_year_card_num);

		this.show_master_layout = (RelativeLayout) view_summary
				.findViewById(R.id.show_master_layout);
		text_title_summary = (TextView) view_summary
				.findViewById(R.id.text_title_summary);
		today_champion = (TextView) view_summary
				.findViewById(R.id.today_champion);
		lmounth_champion = (TextView) view_summary
				.findViewById(R.id.lmounth_champion);
		year_champion = (TextView) view_summary.findViewById(R.id.year_champion);
		select_shop_name = (RelativeLayout) view_summary
				.findViewById(R.id.summary_shop_name);
		shop_name = (TextView) view_summary.findViewById(R.id.summary_shopName);
		select_clerk_name = (RelativeLayout) view_summary
				.findViewById(R.id.summary_clerk_name);
		clerk_name = (TextView) view_summary.findViewById(R.id.summary_clerkname);
		select_shop_summary = (LinearLayout) view_summary
				.findViewById(R.id.select_shop_summary);
		if (MainActivity.iswho) {
			text_title_summary.setVisibility(View.VISIBLE);
			show_master_layout.setVisibility(View.GONE);
			select_shop_summary.setVisibility(View.VISIBLE);
		} else {
			text_title_summary.setVisibility(View.GONE);
			show_master_layout.setVisibility(View.VISIBLE);
			master.setText(Global.mUser.UserName);
			select_shop_summary.setVisibility(View.GONE);
		}
		setOnclick();
	}

	/**
	 * All six clickable views share summary_l, which dispatches by view id.
	 */
	private void setOnclick() {
		this_day.setOnClickListener(summary_l);
		this_mounth.setOnClickListener(summary_l);
		this_year.setOnClickListener(summary_l);
		more.setOnClickListener(summary_l);
		this.select_shop_name.setOnClickListener(summary_l);
		this.select_clerk_name.setOnClickListener(summary_l);
	}

	private View.OnClickListener summary_l = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.summary_shop_name:
				// dialog exists only after the END_JSON message has been handled, which happens
				// once the shop list request started in onResume returns; until then a tap does
				// nothing.
				if (dialog != null) {
					dialog.show();
				}
				break;
			// list_clerk is set only after a shop has been picked and its staff request has run,
			// so before that a tap shows a prompt instead of the dialog.
			case R.id.summary_clerk_name:
				if (list_clerk != null) {
					dialog_clerk.show();
				} else {
					Toast.makeText(MainActivity.currentACtivity, "请先选择店",
							Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.this_day:
				setThisDay();
				break;
			case R.id.this_mounth:
				setThisMOunth();
				break;
			case R.id.this_year:
				setThisYear();
				break;
			// Only restyles the buttons; no data views change visibility.
			case R.id.this_more:
				setMore();
				Toast.makeText(MainActivity.currentACtivity, "暂时未开启", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Each tab method uses the same styling scheme: the selected button gets white text on color,
	 * and every other button gets color text on white.
	 */
	private void setMore() {
		more.setTextColor(Color.WHITE);
		this_day.setTextColor(color);
		this_mounth.setTextColor(color);
		this_year.setTextColor(color);

		more.setBackgroundColor(color);
		this_day.setBackgroundColor(Color.WHITE);
		this_mounth.setBackgroundColor(Color.WHITE);
		this_year.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Selects the day tab and makes only the day views visible. GONE, rather than INVISIBLE,
	 * removes the month and year views from the layout.
	 */
	private void setThisDay() {
		more.setTextColor(color);
		this_day.setTextColor(Color.WHITE);
		this_mounth.setTextColor(color);
		this_year.setTextColor(color);

		more.setBackgroundColor(Color.WHITE);
		this_day.setBackgroundColor(color);
		this_mounth.setBackgroundColor(Color.WHITE);
		this_year.setBackgroundColor(Color.WHITE);
		this_day_amo.setVisibility(View.VISIBLE);
		this_day_amonum.setVisibility(View.VISIBLE);
		this_day_card_num.setVisibility(View.VISIBLE);
		this_day_con_num.setVisibility(View.VISIBLE);
		this_day_into.setVisibility(View.VISIBLE);
		this_day_number.setVisibility(View.VISIBLE);
		this_day_trial.setVisibility(View.VISIBLE);
		this_day_trial_number.setVisibility(View.VISIBLE);

		this_mounth_amo.setVisibility(View.GONE);
		this_mounth_amonum.setVisibility(View.GONE);
		this_mounth_card_num.setVisibility(View.GONE);
		this_mounth_con_num.setVisibility(View.GONE);
		this_mounth_into.setVisibility(View.GONE);
		this_mounth_number.setVisibility(View.GONE);
		this_mounth_trial.setVisibility(View.GONE);
		this_mounth_trial_number.setVisibility(View.GONE);

		this_year_amo.setVisibility(View.GONE);
		this_year_amonum.setVisibility(View.GONE);
		this_year_card_num.setVisibility(View.GONE);
		this_year_con_num.setVisibility(View.GONE);
		this_year_into.setVisibility(View.GONE);
		this_year_number.setVisibility(View.GONE);
		this_year_trial.setVisibility(View.GONE);
		this_year_trial_number.setVisibility(View.GONE);
	}

	/**
	 * Same pattern as setThisDay, with only the month views visible.
	 */
	private void setThisMOunth() {
		more.setTextColor(color);
		this_day.setTextColor(color);
		this_mounth.setTextColor(Color.WHITE);
		this_year.setTextColor(color);

		more.setBackgroundColor(Color.WHITE);
		this_day.setBackgroundColor(Color.WHITE);
		this_mounth.setBackgroundColor(color);
		this_year.setBackgroundColor(Color.WHITE);

		this_day_amo.setVisibility(View.GONE);
		this_day_amonum.setVisibility(View.GONE);
		this_day_card_num.setVisibility(View.GONE);
		this_day_con_num.setVisibility(View.GONE);
		this_day_into.setVisibility(View.GONE);
		this_day_number.setVisibility(View.GONE);
		this_day_trial.setVisibility(View.GONE);
		this_day_trial_number.setVisibility(View.GONE);

		this_mounth_amo.setVisibility(View.VISIBLE);
		this_mounth_amonum.setVisibility(View.VISIBLE);
		this_mounth_card_num.setVisibility(View.VISIBLE);
		this_mounth_con_num.setVisibility(View.VISIBLE);
		this_mounth_into.setVisibility(View.VISIBLE);
		this_mounth_number.setVisibility(View.VISIBLE);
		this_mounth_trial.setVisibility(View.VISIBLE);
		this_mounth_trial_number.setVisibility(View.VISIBLE);

		this_year_amo.setVisibility(View.GONE);
		this_year_amonum.setVisibility(View.GONE);
		this_year_card_num.setVisibility(View.GONE);
		this_year_con_num.setVisibility(View.GONE);
		this_year_into.setVisibility(View.GONE);
		this_year_number.setVisibility(View.GONE);
		this_year_trial.setVisibility(View.GONE);
		this_year_trial_number.setVisibility(View.GONE);
	}

	/**
	 * Same pattern as setThisDay, with only the year views visible.
	 */
	private void setThisYear() {
		more.setTextColor(color);
		this_day.setTextColor(color);
		this_mounth.setTextColor(color);
		this_year.setTextColor(Color.WHITE);

		more.setBackgroundColor(Color.WHITE);
		this_day.setBackgroundColor(Color.WHITE);
		this_mounth.setBackgroundColor(Color.WHITE);
		this_year.setBackgroundColor(color);

		this_day_amo.setVisibility(View.GONE);
		this_day_amonum.setVisibility(View.GONE);
		this_day_card_num.setVisibility(View.GONE);
		this_day_con_num.setVisibility(View.GONE);
		this_day_into.setVisibility(View.GONE);
		this_day_number.setVisibility(View.GONE);
		this_day_trial.setVisibility(View.GONE);
		this_day_trial_number.setVisibility(View.GONE);

		this_mounth_amo.setVisibility(View.GONE);
		this_mounth_amonum.setVisibility(View.GONE);
		this_mounth_card_num.setVisibility(View.GONE);
		this_mounth_con_num.setVisibility(View.GONE);
		this_mounth_into.setVisibility(View.GONE);
		this_mounth_number.setVisibility(View.GONE);
		this_mounth_trial.setVisibility(View.GONE);
		this_mounth_trial_number.setVisibility(View.GONE);

		this_year_amo.setVisibility(View.VISIBLE);
		this_year_amonum.setVisibility(View.VISIBLE);
		this_year_card_num.setVisibility(View.VISIBLE);
		this_year_con_num.setVisibility(View.VISIBLE);
		this_year_into.setVisibility(View.VISIBLE);
		this_year_number.setVisibility(View.VISIBLE);
		this_year_trial.setVisibility(View.VISIBLE);
		this_year_trial_number.setVisibility(View.VISIBLE);
	}

	/**
	 * Every resume creates a new HttpUtils and sends all three requests again, so the figures
	 * refresh each time the fragment comes back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Must be assigned before getSaleTraget and startThread, because their workers call
		// httpUtils.
		httpUtils = new HttpUtils();
		getSaleTraget(Global.mUser.Id);
		this.path = "ShopReport/GetSalerAllData/";
		// Statistics start with id 0 appended. Choosing a clerk later requests the same route with
		// that clerk's id.
		url_Statistic = "http://www.report-server.example:8076/" + this.path + "0";
		Log.i("BOSS:", Global.mUser.Id);
		startThread(url_Statistic);
		// This local path shadows the field, so this.path keeps the statistics route.
		String path = "ShopReport/GetShops";
		url_shopName = "http://www.report-server.example:8076/" + path;

		// END_JSON is posted even when parsing fails. getShopName then returns an empty list, so
		// the shop dialog is still built, with no entries.
		new Thread(new Runnable() {

			@Override
			public void run() {
				result_shop = httpUtils.httpGet(url_shopName);
				list = getShopName(result_shop);
				handler.sendEmptyMessage(END_JSON);
			}
		}).start();
	}

	/**
	 * id is an Object so both Global.mUser.Id and the int clerk_id can be passed; concatenation
	 * uses its string form. For example, id 17 gives GetSaleTarget/17/ followed by the year. The
	 * worker reads the URL from the field rul_gettarget when it runs.
	 */
	private void getSaleTraget(Object id) {
		rul_gettarget = "http://www.report-server.example:8076/ShopReport/GetSaleTarget/" + id + "/"
				+ year;
		service.execute(new Runnable() {
			@Override
			public void run() {
				try {
					System.out.println(rul_gettarget + "--url");
					System.out.println("获取目标的接口nian :" + year);
					result_target = httpUtils.httpGet(rul_gettarget);

					// A reply equal to "网络错误" posts 1021 and handler shows a failure toast. Any
					// other reply posts END_GET_TARGET and is parsed there. A null reply throws
					// inside the try, and no message is posted.
					if (!result_target.equals("网络错误")) {
						handler.sendEmptyMessage(END_GET_TARGET);
					} else {
						handler.sendEmptyMessage(1021);
					}

					System.out.println(result_target + "000000");

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Must be called on the main thread, because it shows the progress dialog before starting the
	 * worker. A reply equal to "网络错误" posts DEFEATED. Otherwise a Data array that parses and reads
	 * posts STATISTICS_END. A null Data array, from a Status other than 1 or bad JSON, posts
	 * DEFEATED. Either way the message dismisses the dialog.
	 */
	private void startThread(final String url_Statistic) {
		prodiaDialog = ProgressDialog.show(getActivity(), "提示", "加载中.....");
		datetime = System.currentTimeMillis();
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					System.out.println("线程体已经执行");
					// Clearing result first keeps the catch block from testing a reply left by an
					// earlier request.
					result = null;
					System.out.println(url_Statistic);
					result = httpUtils.httpGet(url_Statistic);

					if (!result.equals("网络错误")) {
						展示数据 = new StaffShowcaseData();
						// The reply is parsed twice, once for the null test and once for the data
						// passed to getJson.
						if (getJSON(result, "Data") != null) {
							展示数据 = getJson(getJSON(result, "Data"));
							handler.sendEmptyMessage(STATISTICS_END);
						} else {
							handler.sendEmptyMessage(DEFEATED);
						}
						System.out.println("shujushsfhsuhdufhusd" + result);
						System.out.println("展示数据:" + 展示数据.今年数据.办会员卡数 + "  ------ "
								+ 展示数据.今日数据.办会员卡数 + "   ");
					} else {
						handler.sendEmptyMessage(DEFEATED);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// Data came back but did not parse; a refused reply has already sent DEFEATED.
					if (getJSON(result, "Data") != null) {
						handler.sendEmptyMessage(DEFEATED);
					}
				}
			}
		}).start();
	}

	/**
	 * Copies the three periods into their views. Amounts keep their double text, so 1234.5 shows
	 * "1234.5". Counts are cast to int, which drops the fraction: 2.7 shows "2". The
	 * today_champion view shows the 昨日冠军姓名 value.
	 */
	private void setInit(StaffShowcaseData data) {

		this_day_amo.setText(String.valueOf(data.今日数据.成交金额));
		this_day_amonum.setText(String.valueOf((int) data.今日数据.成交人数));
		this_day_card_num.setText(String.valueOf((int) data.今日数据.办会员卡数));
		this_day_con_num.setText(String.valueOf((int) data.今日数据.咨询人数));
		this_day_into.setText(String.valueOf((int) data.今日数据.进店人数));
		this_day_number.setText(String.valueOf((int) data.今日数据.成交件数));
		this_day_trial.setText(String.valueOf((int) data.今日数据.试用人数));
		this_day_con_num.setText(String.valueOf((int) data.今日数据.咨询人数));
		System.out.println("咨询人数：" + String.valueOf((int) data.今日数据.咨询人数));
		this_day_trial_number.setText(String.valueOf((int) data.今日数据.试用件数));

		this_mounth_amo.setText(String.valueOf(data.本月数据.成交金额));
		this_mounth_amonum.setText(String.valueOf((int) data.本月数据.成交人数));
		this_mounth_card_num.setText(String.valueOf((int) data.本月数据.办会员卡数));
		this_mounth_con_num.setText(String.valueOf((int) data.本月数据.咨询人数));
		this_mounth_into.setText(String.valueOf((int) data.本月数据.进店人数));
		this_mounth_number.setText(String.valueOf((int) data.本月数据.成交件数));
		this_mounth_trial.setText(String.valueOf((int) data.本月数据.试用人数));
		this_mounth_con_num.setText(String.valueOf((int) data.本月数据.咨询人数));
		this_mounth_trial_number.setText(String.valueOf((int) data.本月数据.试用件数));

		this_year_amo.setText(String.valueOf(data.今年数据.成交金额));
		this_year_amonum.setText(String.valueOf((int) data.今年数据.成交人数));
		this_year_card_num.setText(String.valueOf((int) data.今年数据.办会员卡数));
		this_year_con_num.setText(String.valueOf((int) data.今年数据.咨询人数));
		this_year_into.setText(String.valueOf((int) data.今年数据.进店人数));
		this_year_number.setText(String.valueOf((int) data.今年数据.成交件数));
		this_year_trial.setText(String.valueOf((int) data.今年数据.试用人数));
		this_year_con_num.setText(String.valueOf((int) data.今年数据.咨询人数));
		this_year_trial_number.setText(String.valueOf((int) data.今年数据.试用件数));
		System.out.println(this.today_champion + "sdfsfsdfsdfsfds" + data + "  ----"
				+ data.全部冠军数据.上月冠军金额);
		// getChampion reads names with getString, which yields the text "null" for a JSON null.
		// That text is the marker for no champion and shows "暂无".
		if (!"null".equals(data.全部冠军数据.昨日冠军姓名)) {
			this.today_champion.setText(data.全部冠军数据.昨日冠军姓名);
		} else {
			this.today_champion.setText("暂无");
		}

		if (!"null".equals(data.全部冠军数据.上月冠军姓名)) {
			this.lmounth_champion.setText(String.valueOf(data.全部冠军数据.上月冠军姓名));
		} else {
			this.lmounth_champion.setText("暂无");
		}

		if (!"null".equals(data.全部冠军数据.今年冠军姓名)) {
			this.year_champion.setText(String.valueOf(data.全部冠军数据.今年冠军姓名));
		} else {
			this.year_champion.setText("暂无");
		}

	}

	/**
	 * Runs on the main thread. Worker threads only post message codes, and each case reads the
	 * fields those workers filled in.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Fills every period, then selects the day tab so only today's figures show after each
			// load.
			case STATISTICS_END:
				prodiaDialog.dismiss();

				System.out.println("展示数据执行");
				setInit(展示数据);
				setThisDay();
				break;

			// Builds a new shop dialog from list each time this message arrives, replacing the
			// previous dialog and adapter. The dialog is only shown later, when the shop row is
			// tapped.
			case END_JSON:
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				View dialog_view = LayoutInflater.from(getActivity()).inflate(
						R.layout.dialog, null);
				dialog_view.setBackgroundColor(Color.WHITE);
				dialog_list = (ListView) dialog_view
						.findViewById(R.id.dialog_list_view);
				adapter = new ShopNameAdapter(getActivity());
				adapter.addBottom(list, true);
				dialog_list.setAdapter(adapter);

				dialog = builder.create();// 获取dialog
				dialog.setView(dialog_view, 0, 0, 0, 0);
				dialog_list.setOnItemClickListener(listener);
				break;

			case DEFEATED:
				prodiaDialog.dismiss();
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				break;

			case 1021:
				Toast.makeText(getActivity(), "目标加载失败", Toast.LENGTH_SHORT).show();
				break;

			// Same construction as the shop dialog, using the staff list of the shop just picked.
			// Items route to listener_clrek.
			case END_JSON_SHOPSTAFFS:
				AlertDialog.Builder builder_clerk = new AlertDialog.Builder(
						getActivity());
				View dialog_view_clerk = LayoutInflater.from(getActivity())
						.inflate(R.layout.dialog, null);
				dialog_view_clerk.setBackgroundColor(Color.WHITE);
				dialog_list_clerk = (ListView) dialog_view_clerk
						.findViewById(R.id.dialog_list_view);
				adapter_clerk = new ShopStaffsNameAdapter(
						MainActivity.currentACtivity);
				adapter_clerk.addBottom(list_clerk, true);
				dialog_list_clerk.setAdapter(adapter_clerk);

				dialog_clerk = builder_clerk.create();// 获取dialog
				dialog_clerk.setView(dialog_view_clerk, 0, 0, 0, 0);
				dialog_list_clerk.setOnItemClickListener(listener_clrek);
				break;

			case END_GET_TARGET:
				System.out.println(result_target);

				// getJSON1 returns an empty list on any failure. Both targets then fall back: the
				// month shows "0.0", and year_count stays 0, which also shows "0.0".
				List<Double> target = getJSON1(result_target, "Data");
				System.out.println(target.size() + "listsize():");
				int mounth = Integer.parseInt(DateTimeUtil
						.ConvertDateToStringMonth(new Date()));
				double year_count = 0;
				for (int i = 0; i < target.size(); i++) {
					year_count += target.get(i);
				}
				// Targets are indexed by calendar month, so the list must hold at least as many
				// entries as the current month number, or "0.0" is shown. For example, in March
				// (mounth = 3) index 2 is shown. The year total is the sum of every entry, so
				// twelve targets of 1000.0 give 12000.0.
				if (target.size() >= mounth) {
					mounth_target.setText(String.valueOf(target.get(mounth - 1)));
				} else {
					mounth_target.setText("0.0");
				}
				year_target.setText(String.valueOf(year_count));
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Picking a staff member reads 名称 and 编号 from the adapter at position. It shows the name in
	 * both the selector and the master row, then reloads the target and the statistics for that
	 * id. For example, 编号 42 requests the statistics route ending in 42 instead of 0, with a new
	 * progress dialog.
	 */
	private AdapterView.OnItemClickListener listener_clrek = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			clerk_names = adapter_clerk.getData().get(position).名称;
			clerk_id = adapter_clerk.getData().get(position).编号;
			clerk_name.setText(clerk_names);
			getSaleTraget(clerk_id);
			text_title_summary.setVisibility(View.GONE);
			show_master_layout.setVisibility(View.VISIBLE);
			master.setText(clerk_names);
			clerk_path = "http://www.report-server.example:8076/" + path + clerk_id;
			startThread(clerk_path);
			dialog_clerk.dismiss();
		}
	};

	/**
	 * Picking a shop shows its name and stores its 编号, for example 5. It then fetches
	 * GetShopStaffs/5 on a new thread. The parsed staff list replaces list_clerk, and
	 * END_JSON_SHOPSTAFFS rebuilds the clerk dialog.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			shop_name.setText(adapter.getData().get(position).名称);

			ShopNumber = adapter.getData().get(position).编号;
			String path = "ShopReport/GetShopStaffs/";
			url_staffs = "http://www.report-server.example:8076/" + path + ShopNumber;
			new Thread(new Runnable() {

				@Override
				public void run() {
					result_staff = httpUtils.httpGet(url_staffs);
					System.out.println(result_staff);
					list_clerk = getJsonShop(result_staff);
					handler.sendEmptyMessage(END_JSON_SHOPSTAFFS);
				}
			}).start();
			dialog.dismiss();
		}
	};

	/**
	 * Returns the key array when Status is 1. A different Status, a missing key or unparsable
	 * text, including the "网络错误" reply, returns null.
	 */
	private JSONArray getJSON(String result, String key) {
		JSONObject jsonObject;
		JSONArray data = null;
		try {
			jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("Status");
			if (code == 1) {
				data = jsonObject.getJSONArray(key);
			} else {
				data = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Reads only the first element of data, and the 本年数据 section fills 今年数据. A missing section
	 * passes null, and the reader then throws. startThread turns that into DEFEATED, and so does
	 * an empty array.
	 */
	private StaffShowcaseData getJson(JSONArray data) throws JSONException {

		StaffShowcaseData exhibition_data = new StaffShowcaseData();
		exhibition_data.今日数据 = get_this_day_data(data.getJSONObject(0).has("今日数据") ? data
				.getJSONObject(0).getJSONObject("今日数据") : null);
		exhibition_data.今年数据 = get_this_year_data(data.getJSONObject(0).has("本年数据") ? data
				.getJSONObject(0).getJSONObject("本年数据") : null);
		exhibition_data.本月数据 = get_this_mounth_data(data.getJSONObject(0).has("本月数据") ? data
				.getJSONObject(0).getJSONObject("本月数据") : null);
		exhibition_data.全部冠军数据 = getChampion(data.getJSONObject(0).has("全部冠军数据") ? data
				.getJSONObject(0).getJSONObject("全部冠军数据") : null);
		return exhibition_data;
	}

	/**
	 * Reads every field strictly. Any absent key throws JSONException, so the whole statistics
	 * load fails rather than showing partial figures. 上报人, 上报店 and 编号 are ints; the counts and
	 * amounts are doubles.
	 */
	private ShopReportData get_this_day_data(JSONObject jsonObject)
			throws JSONException {
		ShopReportData this_day_data = new ShopReportData();
		this_day_data.上报人 = jsonObject.getInt("上报人");
		this_day_data.上报店 = jsonObject.getInt("上报店");
		this_day_data.上报时间 = jsonObject.getString("上报时间");
		this_day_data.办会员卡数 = jsonObject.getDouble("办会员卡数");
		this_day_data.成交人数 = jsonObject.getDouble("成交人数");
		this_day_data.成交件数 = jsonObject.getDouble("成交件数");
		this_day_data.成交金额 = jsonObject.getDouble("成交金额");

		this_day_data.编号 = jsonObject.getInt("编号");
		this_day_data.试用人数 = jsonObject.getDouble("试用人数");
		this_day_data.咨询人数 = jsonObject.getDouble("咨询人数");
		this_day_data.试用件数 = jsonObject.getDouble("试用件数");
		this_day_data.进店人数 = jsonObject.getDouble("进店人数");
		return this_day_data;
	}

	/**
	 * Reads the same keys as get_this_day_data; only the order of assignments differs.
	 */
	private ShopReportData get_this_mounth_data(JSONObject jsonObject)
			throws JSONException {
		ShopReportData this_mounth_data = new ShopReportData();
		this_mounth_data.上报人 = jsonObject.getInt("上报人");
		this_mounth_data.上报店 = jsonObject.getInt("上报店");
		this_mounth_data.上报时间 = jsonObject.getString("上报时间");
		this_mounth_data.办会员卡数 = jsonObject.getDouble("办会员卡数");
		this_mounth_data.成交人数 = jsonObject.getDouble("成交人数");
		this_mounth_data.成交件数 = jsonObject.getDouble("成交件数");
		this_mounth_data.成交金额 = jsonObject.getDouble("成交金额");

		this_mounth_data.编号 = jsonObject.getInt("编号");
		this_mounth_data.试用人数 = jsonObject.getDouble("试用人数");
		this_mounth_data.试用件数 = jsonObject.getDouble("试用件数");
		this_mounth_data.咨询人数 = jsonObject.getDouble("咨询人数");
		this_mounth_data.进店人数 = jsonObject.getDouble("进店人数");
		return this_mounth_data;
	}

	/**
	 * Reads the same keys as get_this_day_data, applied to the 本年数据 section.
	 */
	private ShopReportData get_this_year_data(JSONObject jsonObject)
			throws JSONException {
		ShopReportData this_year_data = new ShopReportData();
		this_year_data.上报人 = jsonObject.getInt("上报人");
		this_year_data.上报店 = jsonObject.getInt("上报店");
		this_year_data.上报时间 = jsonObject.getString("上报时间");
		this_year_data.办会员卡数 = jsonObject.getDouble("办会员卡数");
		this_year_data.成交人数 = jsonObject.getDouble("成交人数");
		this_year_data.成交件数 = jsonObject.getDouble("成交件数");
		this_year_data.成交金额 = jsonObject.getDouble("成交金额");

		this_year_data.编号 = jsonObject.getInt("编号");
		this_year_data.试用人数 = jsonObject.getDouble("试用人数");
		this_year_data.试用件数 = jsonObject.getDouble("试用件数");
		this_year_data.咨询人数 = jsonObject.getDouble("咨询人数");
		this_year_data.进店人数 = jsonObject.getDouble("进店人数");
		return this_year_data;
	}

	/**
	 * Reads four values for each of five champion groups, and every key must be present. setInit
	 * displays three of the names.
	 */
	private AllChampionData getChampion(JSONObject jsonObject)
			throws JSONException {
		AllChampionData champion_datas = new AllChampionData();
		champion_datas.上月冠军员工 = jsonObject.getInt("上月冠军员工");
		champion_datas.上月冠军姓名 = jsonObject.getString("上月冠军姓名");
		champion_datas.上月冠军数量 = jsonObject.getDouble("上月冠军数量");
		champion_datas.上月冠军金额 = jsonObject.getDouble("上月冠军金额");

		champion_datas.本月冠军员工 = jsonObject.getInt("本月冠军员工");
		champion_datas.本月冠军姓名 = jsonObject.getString("本月冠军姓名");
		champion_datas.本月冠军数量 = jsonObject.getDouble("本月冠军数量");
		champion_datas.本月冠军金额 = jsonObject.getDouble("本月冠军金额");

		champion_datas.今年冠军员工 = jsonObject.getInt("今年冠军员工");
		champion_datas.今年冠军姓名 = jsonObject.getString("今年冠军姓名");
		champion_datas.今年冠军数量 = jsonObject.getDouble("今年冠军数量");
		champion_datas.今年冠军金额 = jsonObject.getDouble("今年冠军金额");

		champion_datas.今日冠军员工 = jsonObject.getInt("今日冠军员工");
		champion_datas.今日冠军姓名 = jsonObject.getString("今日冠军姓名");
		champion_datas.今日冠军数量 = jsonObject.getDouble("今日冠军数量");
		champion_datas.今日冠军金额 = jsonObject.getDouble("今日冠军金额");

		champion_datas.昨日冠军员工 = jsonObject.getInt("昨日冠军员工");
		champion_datas.昨日冠军姓名 = jsonObject.getString("昨日冠军姓名");
		champion_datas.昨日冠军数量 = jsonObject.getDouble("昨日冠军数量");
		champion_datas.昨日冠军金额 = jsonObject.getDouble("昨日冠军金额");

		return champion_datas;
	}

	/**
	 * With Status 1, each Data item becomes a Shops. A missing or mistyped key stops the loop, but
	 * the shops read before it are still returned. For example, if the second of three items lacks
	 * 电话, only the first shop is returned. Any other Status or unparsable text gives an empty
	 * list.
	 */
	private List<Shops> getShopName(String result) {
		List<Shops> shops = new ArrayList<Shops>();
		JSONObject root;
		try {
			root = new JSONObject(result);
			int code = root.getInt("Status");
			if (code == 1) {
				JSONArray array = root.getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject Item = array.getJSONObject(i);
					Shops shop = new Shops();
					shop.上级 = Item.getInt("上级");
					shop.代码 = Item.getString("代码");
					shop.停用 = Item.getBoolean("停用");
					shop.分管负责人 = Item.getString("分管负责人");
					shop.分管负责人名称 = Item.getString("分管负责人名称");
					shop.名称 = Item.getString("名称");
					shop.地址 = Item.getString("地址");
					shop.排序 = Item.getInt("排序");
					shop.最后更新 = Item.getString("最后更新");
					shop.电话 = Item.getString("电话");
					shop.编号 = Item.getInt("编号");
					shop.负责人 = Item.getInt("负责人");
					shop.负责人名称 = Item.getString("负责人名称");
					shop.额度 = Item.getDouble("额度");
					shops.add(shop);
				}
				return shops;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shops;
	}

	/**
	 * Same parsing rules as getShopName, applied to staff records. Items read before a bad one are
	 * kept, and any other Status gives an empty list.
	 */
	public List<ShopStaffs> getJsonShop(String result) {
		List<ShopStaffs> list = new ArrayList<ShopStaffs>();
		JSONObject root;
		try {
			root = new JSONObject(result);
			int code = root.getInt("Status");
			if (code == 1) {
				JSONArray array = root.getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject Item = array.getJSONObject(i);
					ShopStaffs staffs = new ShopStaffs();
					staffs.停用 = Item.getBoolean("停用");
					staffs.名称 = Item.getString("名称");
					staffs.电子签名 = Item.getString("电子签名");
					staffs.管理员 = Item.getBoolean("管理员");
					staffs.编号 = Item.getInt("编号");
					staffs.部门 = Item.getInt("部门");
					list.add(staffs);
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
