/*
 * Shows sales statistics for a day, a month or a year, the matching sales targets and the champion
 * names, and lets some users pick a shop and then a staff member to see that person's figures.
 * onResume starts three background requests: the targets for the current user and year, the
 * combined report, and the shop list. Each worker stores its result in a field and posts a message
 * code to handler, which updates the views on the UI thread. Picking a shop fetches that shop's
 * staff and builds the staff dialog; picking a staff member reloads the targets and the report for
 * that id. The day, month and year buttons only switch which group of already filled text views is
 * visible.
 */
package com.elrilio.control;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.ShopNameAdapter;
import com.elrilio.control.adaper.ShopStaffsNameAdapter;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ShopStaffs;
import com.elrilio.model.entity.Shops;
import com.elrilio.model.entity.ShopReportData;
import com.elrilio.model.entity.AllChampionData;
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

public class SummaryActivity extends MyBaseActivity {
	/**
	 * Cached pool used only for the target request; the other requests each start their own
	 * Thread.
	 */
	ExecutorService service=Executors.newCachedThreadPool();
	
	private RelativeLayout show_master_layout;
	private TextView text_title_summary;
	private LinearLayout select_shop_summary;
	/**冠军业绩控件**/
	private TextView today_champion;
	private TextView lmounth_champion;
	private TextView year_champion;
	
    /**当月业绩目标年业绩目标**/
	private TextView mounth_target;
	private TextView year_target;
	
   private String rul_gettarget;
    /**日月年 的显示**/
   private TextView this_day_amo,this_mounth_amo,this_year_amo;
   private TextView this_day_amonum,this_mounth_amonum,this_year_amonum;
   private TextView this_day_number,this_mounth_number,this_year_number;
   private TextView this_day_into,this_mounth_into,this_year_into;
   private TextView this_day_con_num,this_mounth_con_num,this_year_con_num;
   private TextView this_day_trial,this_mounth_trial,this_year_trial;
   private TextView this_day_trial_number,this_mounth_trial_number,this_year_trial_number;
   private TextView this_day_card_num,this_mounth_card_num,this_year_card_num;
   private TextView master;
   
   private RelativeLayout select_shop_name;
   private RelativeLayout select_clerk_name;
   private TextView shop_name;
   private TextView clerk_name;
   
   /**
    * Last parsed report. The worker in startThread writes it before posting STATISTICS_END, and
    * handler reads it on the UI thread.
    */
   private StaffShowcaseData 展示数据;
    
    /**
     * Message codes posted to handler. Each must differ from the others and from 1021, the target
     * failure code, because handleMessage switches on them.
     */
    private static final int DEFEATED=23423;
    public static final int END_GET_TARGET=90;
    public static final int END_JSON=10;
    public static final int END_JSON_SHOPSTAFFS=11;
    public  static final int STATISTICS_END=2;
    /**
     * Current calendar year, set in onCreate and placed in the target request path.
     */
    private int year;
    /**
     * Highlight colour of the selected period button; the unselected buttons use it as text colour
     * on white.
     */
    private int color;
    public String result_target;
    
    public static final int MAIN_REQUESTCODE=99;
    /**
     * The four period buttons; setMore and the three period methods each style exactly one of them
     * as selected.
     */
    private Button more,this_day,this_mounth,this_year;
    private AlertDialog dialog;
    private long datetime;
    /**
     * Shops parsed on a worker in onResume; the shop dialog's adapter is built from this list when
     * END_JSON arrives.
     */
    private List<Shops> list;
    private ListView dialog_list;
    private ShopNameAdapter adapter;
    /**
     * 编号 of the shop last picked in the shop dialog; it ends the staff request path.
     */
    private int ShopNumber;
    /**
     * path holds the report endpoint set in onResume. The staff item listener reuses it to build
     * the per-staff report address, so that listener relies on onResume having run first.
     */
    public String url_Statistic,result,path;
    private String url_shopName;
    public String result_shop;
    private HttpUtils httpUtils;
    /**
     * Created in startThread and dismissed by handler on STATISTICS_END or DEFEATED.
     */
    ProgressDialog prodiaDialog;
    
    private String url_staffs;
    
    private AlertDialog dialog_clerk;
    
    /**
     * Set together with clerk_names when a staff member is picked, and passed as the id for both
     * the target request and the report request.
     */
    private int clerk_id;
    private String clerk_names;
    private ListView dialog_list_clerk;
    private ShopStaffsNameAdapter adapter_clerk;
    /**
     * Loads the layout before initSummaryView looks up views. year must be set here because
     * onResume builds the target address from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary_02);
        // Alpha 127 makes the highlight about half opaque.
        color=Color.argb(127,23,149,233);
        //获取年
        year=Integer.parseInt(DateTimeUtil.ConvertDateToStringYear(new Date()));
        initSummaryView();
	}
    
	/**
	 * The back key is handed to secendExit from MyBaseActivity, and returning false means the
	 * event is not reported as consumed. All other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.secendExit(keyCode, event);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Looks up every view once and stores it in a field. setOnclick must run after this because it
	 * attaches listeners to those fields.
	 */
	private void initSummaryView() {
		more = (Button) findViewById(R.id.this_more);
    	this_day=(Button)findViewById(R.id.this_day);
    	this_mounth=(Button)findViewById(R.id.this_mounth);
    	this_year=(Button)findViewById(R.id.this_year);
    	
    	master=(TextView)findViewById(R.id.sum_show_master);
    	
    	mounth_target=(TextView)findViewById(R.id.mounth_target);
    	year_target=(TextView)findViewById(R.id.year_target);
    	
    	this_day_amo=(TextView)findViewById(R.id.this_day_amo);
    	this_mounth_amo=(TextView)findViewById(R.id.this_mounth_amo);
    	this_year_amo=(TextView)findViewById(R.id.this_year_amo);
    	
    	this_day_amonum=(TextView)findViewById(R.id.this_day_amonum);
    	this_mounth_amonum=(TextView)findViewById(R.id.this_mounth_amonum);
    	this_year_amonum=(TextView)findViewById(R.id.this_year_amonum);
    	
    	this_day_number=(TextView)findViewById(R.id.this_day_number);
    	this_mounth_number=(TextView)findViewById(R.id.this_mounth_number);
    	this_year_number=(TextView)findViewById(R.id.this_year_number);
    	
    	this_day_into=(TextView)findViewById(R.id.this_day_into);
    	this_mounth_into=(TextView)findViewById(R.id.this_mounth_into);
    	this_year_into=(TextView)findViewById(R.id.this_year_into);

    	this_day_con_num=(TextView)findViewById(R.id.this_day_con_num);
    	this_mounth_con_num=(TextView)findViewById(R.id.this_mounth_con_num);
    	this_year_con_num=(TextView)findViewById(R.id.this_year_con_num);
    	
    	this_day_trial=(TextView)findViewById(R.id.this_day_trial);
    	this_mounth_trial=(TextView)findViewById(R.id.this_mounth_trial);
    	this_year_trial=(TextView)findViewById(R.id.this_year_trial);
    	
    	this_day_trial_number=(TextView)findViewById(R.id.this_day_trial_number);
    	this_mounth_trial_number=(TextView)findViewById(R.id.this_mounth_trial_number);
    	this_year_trial_number=(TextView)findViewById(R.id.this_year_trial_number);
    	
    	this_day_card_num=(TextView)findViewById(R.id.this_day_card_num);
    	this_mounth_card_num=(TextView)findViewById(R.id.this_mounth_card_num);
    	this_year_card_num=(TextView)findViewById(R.id.this_year_card_num);
    	
    	show_master_layout=(RelativeLayout) findViewById(R.id.show_master_layout);
        text_title_summary=(TextView)findViewById(R.id.text_title_summary);
    	//冠军
    	today_champion=(TextView)findViewById(R.id.today_champion);
    	lmounth_champion=(TextView)findViewById(R.id.lmounth_champion);
    	year_champion=(TextView)findViewById(R.id.year_champion);
    	
    	select_shop_name=(RelativeLayout)findViewById(R.id.summary_shop_name);
    	shop_name=(TextView)findViewById(R.id.summary_shopName);
    	
    	select_clerk_name=(RelativeLayout)findViewById(R.id.summary_clerk_name);
    	clerk_name=(TextView)findViewById(R.id.summary_clerkname);
    	
    	select_shop_summary=(LinearLayout)findViewById(R.id.select_shop_summary);
    	// MainActivity.iswho selects between two layouts. When it is true, the title and the shop
    	// and staff selectors show and the master line is hidden; otherwise the master line shows
    	// Global.mUser.UserName and the selectors are hidden.
    	if(MainActivity.iswho){
    		text_title_summary.setVisibility(View.VISIBLE);
    		show_master_layout.setVisibility(View.GONE);
    		select_shop_summary.setVisibility(View.VISIBLE);
    	}else{
    		text_title_summary.setVisibility(View.GONE);
    		show_master_layout.setVisibility(View.VISIBLE);
    		master.setText(Global.mUser.UserName);
    		select_shop_summary.setVisibility(View.GONE);
    	}
    	setOnclick();
	}
	/**
	 * Attaches summary_l to the four period buttons and to both selectors.
	 */
	private void setOnclick() {
    	this_day.setOnClickListener(summary_l);
    	this_mounth.setOnClickListener(summary_l);
    	this_year.setOnClickListener(summary_l);
    	more.setOnClickListener(summary_l);
    	select_shop_name.setOnClickListener(summary_l);
    	select_clerk_name.setOnClickListener(summary_l);
	}
	
	/**
	 * One listener serves all six clickable views and branches on the view id.
	 */
	private View.OnClickListener summary_l=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.summary_shop_name:
				// dialog stays null until the shop list has arrived and END_JSON has built it, so
				// an early tap does nothing.
				if (dialog != null) {
					dialog.show();
				}
				break;
				
			case R.id.summary_clerk_name:
				// The staff dialog is shown only when the picked shop returned at least one staff
				// entry. With no shop picked yet, or an empty list, a toast asks for staff to be
				// added instead.
				if(list_clerk!=null&&list_clerk.size()>0){
					dialog_clerk.show();
				}else{
					Toast.makeText(MainActivity.currentACtivity, "本店还没有店员，请给该店添加店员", Toast.LENGTH_SHORT).show();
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
			case R.id.this_more:
				// The more button only restyles itself as selected and shows a toast; the visible
				// period group stays as it was.
				setMore();
				Toast.makeText(MainActivity.currentACtivity, "暂时未开启", Toast.LENGTH_SHORT).show();
				
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * The selected button gets white text on the highlight colour, and the other three get
	 * highlight text on white. The three period methods use the same scheme.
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
	 * Restyles the buttons and shows only the day group. It is also called after each report load,
	 * so the day view is the default.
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
		//当天的显示
		this_day_amo.setVisibility(View.VISIBLE);
    	this_day_amonum.setVisibility(View.VISIBLE);
    	this_day_card_num.setVisibility(View.VISIBLE);
    	this_day_con_num.setVisibility(View.VISIBLE);
    	this_day_into.setVisibility(View.VISIBLE);
    	this_day_number.setVisibility(View.VISIBLE);
    	this_day_trial.setVisibility(View.VISIBLE);
    	this_day_trial_number.setVisibility(View.VISIBLE);
    	
    	//本月的显示
    	this_mounth_amo.setVisibility(View.GONE);
    	this_mounth_amonum.setVisibility(View.GONE);
    	this_mounth_card_num.setVisibility(View.GONE);
    	this_mounth_con_num.setVisibility(View.GONE);
    	this_mounth_into.setVisibility(View.GONE);
    	this_mounth_number.setVisibility(View.GONE);
    	this_mounth_trial.setVisibility(View.GONE);
    	this_mounth_trial_number.setVisibility(View.GONE);
    	//本年的显示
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
	 * Same pattern as setThisDay, with the month group visible and the other two gone.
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
		//当天的显示
		this_day_amo.setVisibility(View.GONE);
    	this_day_amonum.setVisibility(View.GONE);
    	this_day_card_num.setVisibility(View.GONE);
    	this_day_con_num.setVisibility(View.GONE);
    	this_day_into.setVisibility(View.GONE);
    	this_day_number.setVisibility(View.GONE);
    	this_day_trial.setVisibility(View.GONE);
    	this_day_trial_number.setVisibility(View.GONE);
    	
    	//本月的显示
    	this_mounth_amo.setVisibility(View.VISIBLE);
    	this_mounth_amonum.setVisibility(View.VISIBLE);
    	this_mounth_card_num.setVisibility(View.VISIBLE);
    	this_mounth_con_num.setVisibility(View.VISIBLE);
    	this_mounth_into.setVisibility(View.VISIBLE);
    	this_mounth_number.setVisibility(View.VISIBLE);
    	this_mounth_trial.setVisibility(View.VISIBLE);
    	this_mounth_trial_number.setVisibility(View.VISIBLE);
    	//本年的显示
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
	 * Same pattern, with only the year group visible.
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
		//当天的显示
		this_day_amo.setVisibility(View.GONE);
    	this_day_amonum.setVisibility(View.GONE);
    	this_day_card_num.setVisibility(View.GONE);
    	this_day_con_num.setVisibility(View.GONE);
    	this_day_into.setVisibility(View.GONE);
    	this_day_number.setVisibility(View.GONE);
    	this_day_trial.setVisibility(View.GONE);
    	this_day_trial_number.setVisibility(View.GONE);
    	
    	//本月的显示
    	this_mounth_amo.setVisibility(View.GONE);
    	this_mounth_amonum.setVisibility(View.GONE);
    	this_mounth_card_num.setVisibility(View.GONE);
    	this_mounth_con_num.setVisibility(View.GONE);
    	this_mounth_into.setVisibility(View.GONE);
    	this_mounth_number.setVisibility(View.GONE);
    	this_mounth_trial.setVisibility(View.GONE);
    	this_mounth_trial_number.setVisibility(View.GONE);
    	//本年的显示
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
	 * Runs on every return to the screen, so all three requests repeat and both the shop dialog
	 * and the targets are rebuilt. The figures of a previously picked staff member are replaced by
	 * the request for id 0 and the current user's targets.
	 */
	@Override
    public void onResume() {
        super.onResume();
        // httpUtils must exist before getSaleTraget and the workers below use it, which is why it
        // is created first.
        httpUtils = new HttpUtils();
        this.getSaleTraget(Global.mUser.Id);
        //0---代表该用户的全部数据
        path="ShopReport/GetSalerAllData/";
		url_Statistic = "http://www.report-server.example:8076/" + path+"0";
		Log.i("BOSS:", Global.mUser.Id);
        startThread(url_Statistic);
		// This local path shadows the field, so the field keeps the report endpoint that
		// listener_clrek uses later.
		String path="ShopReport/GetShops";
		url_shopName="http://www.report-server.example:8076/"+path;
		// The shop list is fetched on a plain thread. list is written before END_JSON is posted,
		// so handler always sees the parsed list.
		new Thread(new Runnable() {

			@Override
			public void run() {
				result_shop=httpUtils.httpGet(url_shopName);
				list=getShopName(result_shop);
				handler.sendEmptyMessage(END_JSON);
			}
			
		}).start();
  }
	
	/**
	 * Builds the target address from the given id and the field year, then fetches it on the
	 * executor. The worker posts END_GET_TARGET for parsing on the UI thread, or 1021 when the
	 * response is the network error text. For id 7 and year Y, the path is
	 * ShopReport/GetSaleTarget/7/Y.
	 */
	private void getSaleTraget(Object id) {
		rul_gettarget = "http://www.report-server.example:8076/"+"ShopReport/GetSaleTarget/"+id+"/"+year;
		
		// id is an Object, so both Global.mUser.Id and an int staff id can be passed.
		service.execute(new Runnable() {
					@Override
					public void run() {
						try {
							
							System.out.println(rul_gettarget+"--url");
							System.out.println("获取目标的接口nian :"+year);
							result_target = httpUtils.httpGet(rul_gettarget);
							// A response equal to the text 网络错误 counts as failure. A null result
							// would throw here; the catch below only prints it and posts no
							// message.
							if (!result_target.equals("网络错误")) {
								handler.sendEmptyMessage(END_GET_TARGET);
							} else {
								handler.sendEmptyMessage(1021);
								
							}
							System.out.println(result_target+"000000");
						} catch (Exception e) {
							e.printStackTrace();

						}
					}
				});
	}
    //网络请求的线程  等待时间长 ，则ProgressDialog
   private void startThread(final String url_Statistic) {
	   // Shows a progress dialog before the worker starts. handler dismisses it when
	   // STATISTICS_END or DEFEATED arrives.
	   prodiaDialog=ProgressDialog.show(this,"提示","加载中.....");
	   datetime=System.currentTimeMillis();
	   new Thread(new Runnable() {
		
	       public void run() {
		    // 解析json得到数据
		    try {
		    	 System.out.println("线程体已经执行");
		    	// Cleared first so the catch below does not test a response from an earlier call.
		    	result=null;
		    	System.out.println(url_Statistic);
			    result = httpUtils.httpGet(url_Statistic);
			    // The network error text goes straight to DEFEATED without any parsing.
			    if (result.equals("网络错误")) {
			     handler.sendEmptyMessage(DEFEATED);
			    } else {
			    	展示数据=new StaffShowcaseData();
			    	// getJSON returns null when Status is not 1 or the body is not valid JSON, and
			    	// that case is reported as DEFEATED. Otherwise the Data array is parsed a
			    	// second time and handed to getJson.
			    	if(getJSON(result, "Data")!=null){
			    		展示数据=getJson(getJSON(result,"Data"));
			    		// Posted only after 展示数据 is assigned, so setInit in handler reads the
			    		// finished object.
			    		handler.sendEmptyMessage(STATISTICS_END);
			    	}else{
			    		handler.sendEmptyMessage(DEFEATED);
			    		
			    	}
			    	System.out.println("shujushsfhsuhdufhusd"+result);
			    	System.out.println("展示数据:" + 展示数据.今年数据.办会员卡数 + "  ------ "+展示数据.今日数据.办会员卡数+"   ");
			   }
		   } catch (Exception e) {
		    e.printStackTrace();
		    // 返回了数据却解析失败；被拒绝的请求上面已发送DEFEATED
		    if (getJSON(result, "Data") != null) {
		    	handler.sendEmptyMessage(DEFEATED);
		    }
		   }
		  }
	  }).start();
	  
  }
  
  /**
   * Writes all three period groups and the champion lines in one pass, so switching periods later
   * needs no new request. Amounts keep their decimal text while counts are cast to int: a 成交金额 of
   * 1250.5 shows 1250.5, and a 成交人数 of 3.0 shows 3.
   */
  private void setInit(StaffShowcaseData data) {
		this_day_amo.setText(String.valueOf(data.今日数据.成交金额));
		this_day_amonum.setText(String.valueOf((int) data.今日数据.成交人数));
		this_day_card_num.setText(String.valueOf((int)data.今日数据.办会员卡数));
		this_day_con_num.setText(String.valueOf((int)data.今日数据.咨询人数));
		this_day_into.setText(String.valueOf((int)data.今日数据.进店人数));
		this_day_number.setText(String.valueOf((int)data.今日数据.成交件数));
		this_day_trial.setText(String.valueOf((int)data.今日数据.试用人数));
		this_day_con_num.setText(String.valueOf((int)data.今日数据.咨询人数));
		System.out.println("咨询人数："+String.valueOf((int)data.今日数据.咨询人数));
		this_day_trial_number.setText(String.valueOf((int)data.今日数据.试用件数));
		
		this_mounth_amo.setText(String.valueOf(data.本月数据.成交金额));
		this_mounth_amonum.setText(String.valueOf((int) data.本月数据.成交人数));
		this_mounth_card_num.setText(String.valueOf((int)data.本月数据.办会员卡数));
		this_mounth_con_num.setText(String.valueOf((int)data.本月数据.咨询人数));
		this_mounth_into.setText(String.valueOf((int)data.本月数据.进店人数));
		this_mounth_number.setText(String.valueOf((int)data.本月数据.成交件数));
		this_mounth_trial.setText(String.valueOf((int)data.本月数据.试用人数));
		this_mounth_con_num.setText(String.valueOf((int)data.本月数据.咨询人数));
		this_mounth_trial_number.setText(String.valueOf((int)data.本月数据.试用件数));
		
		this_year_amo.setText(String.valueOf(data.今年数据.成交金额));
		this_year_amonum.setText(String.valueOf((int) data.今年数据.成交人数));
		this_year_card_num.setText(String.valueOf((int)data.今年数据.办会员卡数));
		this_year_con_num.setText(String.valueOf((int)data.今年数据.咨询人数));
		this_year_into.setText(String.valueOf((int)data.今年数据.进店人数));
		this_year_number.setText(String.valueOf((int)data.今年数据.成交件数));
		this_year_trial.setText(String.valueOf((int)data.今年数据.试用人数));
		this_year_con_num.setText(String.valueOf((int)data.今年数据.咨询人数));
		this_year_trial_number.setText(String.valueOf((int)data.今年数据.试用件数));
		
		System.out.println(today_champion+"sdfsfsdfsdfsfds"+data+"  ----"+data.全部冠军数据.上月冠军金额);
		// org.json getString turns a JSON null into the text null, so that text is what gets
		// tested, and in that case the view shows 暂无. Note that today_champion shows 昨日冠军姓名 here.
		if(!"null".equals(data.全部冠军数据.昨日冠军姓名)){
			today_champion.setText(data.全部冠军数据.昨日冠军姓名);
		}else{
			today_champion.setText("暂无");
		}
		if(!"null".equals(data.全部冠军数据.上月冠军姓名)){
			lmounth_champion.setText(String.valueOf(data.全部冠军数据.上月冠军姓名));
		}else{
			lmounth_champion.setText("暂无");
		}
		if(!"null".equals(data.全部冠军数据.今年冠军姓名)){
			year_champion.setText(String.valueOf(data.全部冠军数据.今年冠军姓名));
		}else{
			year_champion.setText("暂无");
		}
		
	}
  
  /** 第一步解析 将截取到的数据转换成json对象 **/
  private JSONArray getJSON(String result, String tag) {
          // Returns the array under tag only when Status is 1. A Status other than 1, a missing
          // key or a parse failure all give null, which callers treat as a failed request.
          JSONArray Data=null;
			  try {
				JSONObject jsonObject=new JSONObject(result);
				int Status=jsonObject.getInt("Status");
				if(Status==1){
					Data = jsonObject.getJSONArray(tag);
				}else{
					Data=null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return Data;
		 }
		 
    /** 解析店员展示数据 **/
   private StaffShowcaseData getJson(JSONArray data) throws JSONException {
		// Reads only the first element of the array and maps its sections 今日数据, 本年数据, 本月数据 and
		// 全部冠军数据; the JSON key 本年数据 fills the field 今年数据. A missing section is passed on as null,
		// the section parser then throws, and the worker in startThread ends in its catch.
		StaffShowcaseData exhibition_data = new StaffShowcaseData();
		
		/* 今日数据 */
		exhibition_data.今日数据 = get_this_day_data(data.getJSONObject(0).has("今日数据")?data.getJSONObject(0).getJSONObject("今日数据"):null);
	    /*今年数据*/
		exhibition_data.今年数据=get_this_year_data(data.getJSONObject(0).has("本年数据")?data.getJSONObject(0).getJSONObject("本年数据"):null);
	    /*本月数据*/
		exhibition_data.本月数据=get_this_mounth_data(data.getJSONObject(0).has("本月数据")?data.getJSONObject(0).getJSONObject("本月数据"):null);
		/*冠军数据*/
		exhibition_data.全部冠军数据=getChampion(data.getJSONObject(0).has("全部冠军数据")?data.getJSONObject(0).getJSONObject("全部冠军数据"):null);
		
		return exhibition_data;
	}
   
   
   /** 今日数据 */
   private ShopReportData get_this_day_data(JSONObject jsonObject) throws JSONException {
		// Every key must be present with a matching type, or getInt, getDouble or getString throws
		// JSONException and the whole report fails. Counts are kept as doubles and cast to int
		// only when shown.
		ShopReportData today_data = new ShopReportData();
		today_data.上报人=jsonObject.getInt("上报人");
		today_data.上报店=jsonObject.getInt("上报店");
		today_data.上报时间=jsonObject.getString("上报时间");
		today_data.办会员卡数=jsonObject.getDouble("办会员卡数");
		today_data.成交人数=jsonObject.getDouble("成交人数");
		today_data.成交件数=jsonObject.getDouble("成交件数");
		today_data.成交金额=jsonObject.getDouble("成交金额");
		today_data.编号=jsonObject.getInt("编号");
		today_data.试用人数=jsonObject.getDouble("试用人数");
		today_data.咨询人数=jsonObject.getDouble("咨询人数");
		today_data.试用件数=jsonObject.getDouble("试用件数");
		today_data.进店人数=jsonObject.getDouble("进店人数");
		return today_data;
	}
   /** 本月数据 */
   private ShopReportData get_this_mounth_data(JSONObject jsonObject) throws JSONException {
		// Same keys and rules as get_this_day_data, applied to the month section.
		ShopReportData this_mounth_data = new ShopReportData();
		this_mounth_data.上报人 = jsonObject.getInt("上报人");
		this_mounth_data.上报店 = jsonObject.getInt("上报店");
		this_mounth_data.上报时间 = jsonObject.getString("上报时间");
		this_mounth_data.办会员卡数 = jsonObject.getDouble("办会员卡数");
		this_mounth_data.成交人数=jsonObject.getDouble("成交人数");
		this_mounth_data.成交件数 = jsonObject.getDouble("成交件数");
		this_mounth_data.成交金额 = jsonObject.getDouble("成交金额");
		this_mounth_data.编号 = jsonObject.getInt("编号");
		this_mounth_data.试用人数 = jsonObject.getDouble("试用人数");
		this_mounth_data.试用件数 = jsonObject.getDouble("试用件数");
		this_mounth_data.咨询人数=jsonObject.getDouble("咨询人数");
	    this_mounth_data.进店人数=jsonObject.getDouble("进店人数");
		return this_mounth_data;
	}
   /** 今年数据 */
   private ShopReportData get_this_year_data(JSONObject jsonObject) throws JSONException {
		// Same keys and rules again, for the section stored under the JSON key 本年数据.
		ShopReportData this_year_data = new ShopReportData();
		this_year_data.上报人 = jsonObject.getInt("上报人");
		this_year_data.上报店 = jsonObject.getInt("上报店");
		this_year_data.上报时间 = jsonObject.getString("上报时间");
		this_year_data.办会员卡数 = jsonObject.getDouble("办会员卡数");
		this_year_data.成交人数=jsonObject.getDouble("成交人数");
		this_year_data.成交件数 = jsonObject.getDouble("成交件数");
		this_year_data.成交金额 = jsonObject.getDouble("成交金额");
		this_year_data.编号 = jsonObject.getInt("编号");
		this_year_data.试用人数 = jsonObject.getDouble("试用人数");
		this_year_data.试用件数 = jsonObject.getDouble("试用件数");
		this_year_data.咨询人数=jsonObject.getDouble("咨询人数");
	    this_year_data.进店人数=jsonObject.getDouble("进店人数");
		return this_year_data;
	}
   /**冠军数据*/
   private AllChampionData getChampion(JSONObject jsonObject) throws JSONException {
	   // Reads five champion periods with four values each, and all twenty keys are required. Only
	   // the 昨日, 上月 and 今年 names reach the screen in setInit.
	   AllChampionData champion_datas = new AllChampionData();
	   champion_datas.上月冠军员工 = jsonObject.getInt("上月冠军员工");
	   champion_datas.上月冠军姓名=jsonObject.getString("上月冠军姓名");
	   champion_datas.上月冠军数量 = jsonObject.getDouble("上月冠军数量");
	   champion_datas.上月冠军金额 = jsonObject.getDouble("上月冠军金额");
	   champion_datas.本月冠军员工 = jsonObject.getInt("本月冠军员工");
	   champion_datas.本月冠军姓名=jsonObject.getString("本月冠军姓名");
	   champion_datas.本月冠军数量 = jsonObject.getDouble("本月冠军数量");
	   champion_datas.本月冠军金额 = jsonObject.getDouble("本月冠军金额");
	   champion_datas.今年冠军员工 = jsonObject.getInt("今年冠军员工");
	   champion_datas.今年冠军姓名=jsonObject.getString("今年冠军姓名");
	   champion_datas.今年冠军数量 = jsonObject.getDouble("今年冠军数量");
	   champion_datas.今年冠军金额 = jsonObject.getDouble("今年冠军金额");
	   champion_datas.今日冠军员工 = jsonObject.getInt("今日冠军员工");
	   champion_datas.今日冠军姓名=jsonObject.getString("今日冠军姓名");
	   champion_datas.今日冠军数量 = jsonObject.getDouble("今日冠军数量");
	   champion_datas.今日冠军金额 = jsonObject.getDouble("今日冠军金额");
	   champion_datas.昨日冠军员工 = jsonObject.getInt("昨日冠军员工");
	   champion_datas.昨日冠军姓名=jsonObject.getString("昨日冠军姓名");
	   champion_datas.昨日冠军数量 = jsonObject.getDouble("昨日冠军数量");
	   champion_datas.昨日冠军金额 = jsonObject.getDouble("昨日冠军金额");
	   return champion_datas;
   }
   
    /**
     * Handles a pick in the shop dialog: shows the shop name, stores its 编号 and loads that shop's
     * staff on a worker. The worker posts END_JSON_SHOPSTAFFS after list_clerk is set.
     */
    private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener(){

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		shop_name.setText(adapter.getData().get(position).名称);
		ShopNumber=adapter.getData().get(position).编号;
		String path="ShopReport/GetShopStaffs/";
		// For a shop 编号 of 5, the address ends in ShopReport/GetShopStaffs/5.
		url_staffs="http://www.report-server.example:8076/"+path+ShopNumber;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				result_staff=httpUtils.httpGet(url_staffs);
				System.out.println(result_staff);
				list_clerk=getJsonShop(result_staff);
				handler.sendEmptyMessage(END_JSON_SHOPSTAFFS);
			}
		}).start();
		// The dialog closes at once while the staff request is still running. The staff dialog is
		// rebuilt only when its message arrives.
		dialog.dismiss();
	}
	   
   };
   /**
    * Written by the shop listener's worker, and read on the UI thread both by the staff selector
    * click and by handler.
    */
   private List<ShopStaffs> list_clerk;
public String result_staff;

   /**
    * Created in a field initializer on the UI thread, so every message from the workers is handled
    * there and may touch views.
    */
   Handler handler=new Handler(){
	   
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case STATISTICS_END:
			//进度框消失
				prodiaDialog.dismiss();
				System.out.println("展示数据执行");
				setInit(展示数据);
				setThisDay();
			break;
		case END_JSON:
			// Builds, but does not show, the shop dialog from list; it appears only when the shop
			// selector is tapped.
			AlertDialog.Builder builder=new AlertDialog.Builder(SummaryActivity.this);
			LayoutInflater inflater=LayoutInflater.from(SummaryActivity.this);
			View view=inflater.inflate(R.layout.dialog, null);
			view.setBackgroundColor(Color.WHITE);
			//绑定控件
			dialog_list=(ListView)view.findViewById(R.id.dialog_list_view);
			//加载数据到body
			adapter=new ShopNameAdapter(SummaryActivity.this);
			adapter.addBottom(list, true);
			dialog_list.setAdapter(adapter);
			
			// The custom view is attached with zero spacing on all four sides.
			dialog=builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			// Item taps go to listener, which closes this dialog after starting the staff request.
			dialog_list.setOnItemClickListener(listener);
			
			break;
		case DEFEATED:
			//进度框消失
			prodiaDialog.dismiss();
			Toast.makeText(SummaryActivity.this, "请求失败",Toast.LENGTH_SHORT).show();;
			break;
		case END_JSON_SHOPSTAFFS:
			// Rebuilt from list_clerk for each picked shop, replacing the previous staff dialog.
			// Like the shop dialog, it is only shown later, from the staff selector.
			AlertDialog.Builder clerkBuilder=new AlertDialog.Builder(SummaryActivity.this);
			LayoutInflater clerkIntter=LayoutInflater.from(SummaryActivity.this);
			View clerkView=clerkIntter.inflate(R.layout.dialog, null);
			clerkView.setBackgroundColor(Color.WHITE);
			//绑定控件
			dialog_list_clerk=(ListView)clerkView.findViewById(R.id.dialog_list_view);
			//加载数据到body
			 adapter_clerk=new ShopStaffsNameAdapter(MainActivity.currentACtivity);
			adapter_clerk.addBottom(list_clerk, true);
			dialog_list_clerk.setAdapter(adapter_clerk);
			
			dialog_clerk=clerkBuilder.create();
			dialog_clerk.setView(clerkView, 0, 0, 0, 0);
			dialog_list_clerk.setOnItemClickListener(listener_clrek);
			break;
		// Turns the monthly targets into the month and year lines. The month target is the entry
		// at index month minus one, and the year target is the sum of all entries. In March, with
		// 12 targets of 20000, list.get(2) is 20000 and shows 2.0万, and the sum 240000 shows
		// 24.0万.
		case END_GET_TARGET:
			System.out.println(result_target);
			// getJSON1 never returns null, so an empty list is the failure case; it shows 0.0 for
			// both the month and the year.
			List<Double> list = getJSON1(result_target, "Data");
			System.out.println(list.size() + "listsize():");
			// The month text from DateTimeUtil is parsed to int, and the code below uses it as a
			// 1-based position in the target list.
			int mounth = Integer.parseInt(DateTimeUtil
					.ConvertDateToStringMonth(new Date()));
			double numYear = 0;
			for (int index = 0; index < list.size(); index++) {
				numYear = numYear + list.get(index);
			}
			// Guards against a target list shorter than the current month; for example, only 3
			// entries in June shows 0.0.
			if (list.size() >= mounth) {
				// Values of 10000 and above are divided by 10000 and get the 万 suffix; 9999 stays
				// as 9999.0.
				if (list.get(mounth - 1) >= 10000) {
					mounth_target.setText(String.valueOf((list.get(mounth - 1))/10000)+"万");
				} else {
					mounth_target.setText(String.valueOf(list.get(mounth - 1)));
				}
			} else {
				mounth_target.setText("0.0");
			}
			// The year sum follows the same rule, so 9500 shows 9500.0 and 15000 shows 1.5万.
			if (numYear >= 10000) {
				year_target.setText(String.valueOf((numYear / 10000))+"万");
			} else {
				year_target.setText(String.valueOf(numYear));
			}

			break;

		// 1021 is the code getSaleTraget posts when the target response is the network error text.
		case 1021:
			Toast.makeText(SummaryActivity.this, "目标加载失败",
					Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
		
	   }
	   
   };
   /**
    * Handles a pick in the staff dialog: records the name and 编号, reloads that person's targets,
    * switches the header to show the name, and requests the report for that id. Both requests
    * reuse the httpUtils created in onResume.
    */
   private AdapterView.OnItemClickListener listener_clrek=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			clerk_names=adapter_clerk.getData().get(position).名称;
			clerk_id=adapter_clerk.getData().get(position).编号;
			clerk_name.setText(clerk_names);
			// Called with an int staff id here, while onResume passes Global.mUser.Id.
			getSaleTraget(clerk_id);
			text_title_summary.setVisibility(View.GONE);
			show_master_layout.setVisibility(View.VISIBLE);
			master.setText(clerk_names);
			// Relies on the field path still holding ShopReport/GetSalerAllData/ from onResume;
			// for a 编号 of 12, the address ends in ShopReport/GetSalerAllData/12.
			clerk_path="http://www.report-server.example:8076/"+path+clerk_id;
			// startThread shows a new progress dialog, and on success setInit overwrites every
			// period group with this staff member's figures.
			startThread(clerk_path);
			dialog_clerk.dismiss();
		}
	};
   public String clerk_path;
/************获取全部店铺名******************/
   
   
   private List<Shops> getShopName(String result) {
	   // Returns every shop in Data when Status is 1, and an empty list otherwise. A missing or
	   // mistyped field in any entry throws, and the catch then returns the shops parsed before
	   // that entry.
	   List<Shops> ShopList=new ArrayList<Shops>();
	try {
		JSONObject jsonObject = new JSONObject(result);
		   int Status=jsonObject.getInt("Status");
		   if(Status==1){
				JSONArray Data=jsonObject.getJSONArray("Data");
				for(int i=0;i<Data.length();i++){
				   JSONObject Object=Data.getJSONObject(i);
				   Shops shops=new Shops();
				   shops.上级=Object.getInt("上级");
				   shops.代码=Object.getString("代码");
				   shops.停用=Object.getBoolean("停用");
				   shops.分管负责人=Object.getString("分管负责人");
				   shops.分管负责人名称=Object.getString("分管负责人名称");
				   shops.名称=Object.getString("名称");
				   shops.地址=Object.getString("地址");
				   shops.排序=Object.getInt("排序");
				   shops.最后更新=Object.getString("最后更新");
				   shops.电话=Object.getString("电话");
				   shops.编号=Object.getInt("编号");
				   shops.负责人=Object.getInt("负责人");
				   shops.负责人名称=Object.getString("负责人名称");
				   shops.额度=Object.getDouble("额度");
				   ShopList.add(shops);
				  }
				return ShopList;  
		   }else{
			   return ShopList;
		  }
		   
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return ShopList;
   }
   
/** 解析目标数据，取出每月的目标值 **/
private List<Double> getJSON1(String result, String tag) {
	// Collects the Targets array of the first Data element as doubles. Any failure leaves the list
	// empty or partly filled, but never null.
	List<Double> list=new ArrayList<Double>();
	JSONObject jsonObject;
	try {
		jsonObject = new JSONObject(result);
		int Status=jsonObject.getInt("Status");
		if(Status == 1){
			// Throws JSONException when the tag is absent, which sends control to the catch and
			// returns an empty list.
			jsonObject.getString(tag);
			JSONArray Data=jsonObject.getJSONArray(tag);
			JSONArray Jtargets;
			// Without a Targets key, the method falls through and returns the empty list.
			if(Data.getJSONObject(0).has("Targets")){
					Jtargets=Data.getJSONObject(0).getJSONArray("Targets");
			}else{
				Jtargets=null;
			}
			if(Jtargets!=null){
				for(int i = 0; i < Jtargets.length(); i++){
					list.add(Jtargets.getDouble(i));
					System.out.println(String.valueOf(Jtargets.getDouble(i)));
				}
					return list;
			}
		}else{
			// Showing a toast here works because getJSON1 is only called from handler on the UI
			// thread.
			Toast.makeText(MainActivity.currentACtivity, "数据异常，可能是网络原因或者暂无上报数据", Toast.LENGTH_LONG).show();

		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}

	return list;
}

/**
 * Same shape as getShopName, for staff entries. Status 1 gives all parsed staff and anything else
 * gives an empty list; a bad entry stops parsing, keeping the staff parsed before it.
 */
public List<ShopStaffs> getJsonShop(String result) {
	   List<ShopStaffs> staffsList=new ArrayList<ShopStaffs>();
	try {
		JSONObject jsonObject = new JSONObject(result);
		 int Status=jsonObject.getInt("Status");
		  if(Status==1){
			  JSONArray Data=jsonObject.getJSONArray("Data");
			  for(int i=0;i<Data.length();i++){
				   JSONObject shopStaff=Data.getJSONObject(i);
				   ShopStaffs staff=new ShopStaffs();
				   staff.停用=shopStaff.getBoolean("停用");
				   staff.名称=shopStaff.getString("名称");
				   staff.电子签名=shopStaff.getString("电子签名");
				   staff.管理员=shopStaff.getBoolean("管理员");
				   staff.编号=shopStaff.getInt("编号");
				   staff.部门=shopStaff.getInt("部门");
				   staffsList.add(staff);		  
			       }
			  
			  return staffsList;
		  }else{
			return staffsList;
		    
		  }
	} catch (JSONException e) {
		e.printStackTrace();
	} 
	return staffsList;
}
}
