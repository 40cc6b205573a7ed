/*
 * Lists shops fetched from the server and returns the tapped one to the caller. onCreate starts a
 * thread that GETs the list into the result field and then signals the handler. The handler parses
 * the Data array on the UI thread and appends it to the adapter. A tap sets RESULTCODE_SHOP with
 * the shop's 名称 as "shopName" and 编号 as "number", then finishes.
 */
package com.elrilio.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.ShopNameAdapter;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.Shops;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.JsonUtils;

import org.json.JSONException;

import java.util.List;

/**
 * 选择门店：返回结果码101，附带门店名称shopName和编号number
 */
public class ShopNameActivity extends MyBaseActivity {

	/**
	 * Callers compare against this value, not RESULT_OK, to tell a pick from a cancel.
	 */
	public static final int RESULTCODE_SHOP = 101;
	private static final String SHOPS_URL = "http://www.report-server.example:8076/ShopReport/GetShops";

	private ListView listView;
	private ShopNameAdapter adapter;
	/**
	 * The worker thread writes this field before it sends the message, and the handler reads it
	 * afterwards, so the message send orders the two.
	 */
	private String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_name);
		listView = (ListView) findViewById(R.id.shop_name_listView);
		adapter = new ShopNameAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Shops shop = adapter.getData().get(position);
				Intent intent = new Intent();
				intent.putExtra("shopName", shop.名称);
				intent.putExtra("number", shop.编号);
				setResult(RESULTCODE_SHOP, intent);
				finish();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				result = new HttpUtils().httpGet(SHOPS_URL);
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * The handler is created on the UI thread during construction, so handleMessage runs on the
	 * main looper, where the adapter may be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// A failed request returns "网络错误", which is not JSON, so it ends in the toast
				// rather than as an empty list.
				List<Shops> shops = JsonUtils.ConvertJsonToList(result, Shops.class);
				adapter.addBottom(shops, true);
			} catch (JSONException e) {
				showShortToast("门店加载失败");
			}
		}
	};
}
