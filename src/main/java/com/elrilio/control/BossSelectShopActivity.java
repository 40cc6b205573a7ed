/*
 * Lets the boss choose between the all-shop summary and one staff member's summary, and returns
 * that choice to the caller through setResult. Picking a shop launches ShopNameActivity for a
 * result. That shop's number is used to fetch its staff on a background thread, and the parsed
 * list goes to the handler on the main thread. The handler builds the staff dialog. Picking a row
 * there stores the clerk's name and id, which the see button returns with RESULTCODE_MAIN. A shop
 * change clears the clerk and the list, and a request counter makes the handler ignore replies to
 * earlier shop choices.
 */
package com.elrilio.control;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.ShopStaffsNameAdapter;
import com.elrilio.control.base.MyBaseActivity;
import com.elrilio.model.entity.ShopStaffs;
import com.elrilio.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 类名称： BossSelectShopActivity 类描述：Boss 开始的 选择 查看汇总 还是分店汇总・

public class BossSelectShopActivity extends MyBaseActivity {
    private Button all_summary;// 查看总汇总・・
    private Button select_shop;// 选择店名・・
    public String shopName;
    /**
     * Request code for ShopNameActivity; the two RESULTCODE values tell the caller whether one
     * clerk (201) or the overall summary (202) was chosen.
     */
    public static final int RESQUESTCODE = 200;
    public static final int RESULTCODE_MAIN = 201;
    public static final int RESULTCODE_MAIN_ALL = 202;
    private ImageView clerk_icon;// 店员头像 点击看到店员名字 选择・・・
    private TextView clerk_name;// 店员名字・・
    private Button see;// 查看... 跳转到Main
    private HttpUtils httpUtils;
    private String url_staffs;
    // 对话框相关 显示店员名字用于选择・・・
    private ListView dialog_list;
    private AlertDialog dialog;
    private ShopStaffsNameAdapter adapter;
    private List<ShopStaffs> list;
    /**
     * Message what for a finished staff fetch; arg1 carries the request number and obj carries the
     * parsed list or null.
     */
    public static final int END_JSON_SHOPSTAFFS = 11;

    /**
     * Example: choosing shop A makes this 1, and choosing B before A answers makes it 2; A's reply
     * still arrives with arg1 1 and is dropped, so B's staff list is not overwritten.
     */
    private int staffsRequest;// 最近一次店员请求的序号，旧的应答不再采用
    private int clerk_id;// 传到Main的编号・・
    private String clerk_names;// 传到Main的姓名・・

    // 点击每一项，返回到Main 现在员工汇总・・・

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Reads from the adapter's data, which is the list the dialog was built from, so the
            // position maps straight to a staff entry.
            clerk_names = adapter.getData().get(position).名称;
            clerk_id = adapter.getData().get(position).编号;

            clerk_name.setText(clerk_names);
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_select_shop);
        httpUtils = new HttpUtils();
        initSelectView();
    }

    /**
     * 初始化
     */
    private void initSelectView() {
        all_summary = (Button) findViewById(R.id.all_summary);// 全部汇总
        select_shop = (Button) findViewById(R.id.select_shop_name);//选择店名
        clerk_icon = (ImageView) findViewById(R.id.clerk_icon);//店员头像
        clerk_name = (TextView) findViewById(R.id.clerk_name);//店员名字
        see = (Button) findViewById(R.id.see);//查看
        setOnclick();
    }

    private void setOnclick() {
        all_summary.setOnClickListener(select_shop_listener);
        select_shop.setOnClickListener(select_shop_listener);
        clerk_icon.setOnClickListener(select_shop_listener);
        clerk_name.setOnClickListener(select_shop_listener);
        see.setOnClickListener(select_shop_listener);
    }

    // 大佬 按钮的点击响应
    private View.OnClickListener select_shop_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.all_summary:// 查看汇总
                    // The overall summary needs no shop or clerk, so it returns at once with an
                    // intent that has no extras.
                    Intent intent1 = new Intent(BossSelectShopActivity.this,
                            MainActivity.class);
                    setResult(RESULTCODE_MAIN_ALL, intent1);
                    finish();
                    break;
                case R.id.select_shop_name:// Go to 选择店名
                    Intent intent = new Intent(BossSelectShopActivity.this,
                            ShopNameActivity.class);
                    startActivityForResult(intent, RESQUESTCODE);
                    break;
                case R.id.clerk_icon:// 店员头像的点击 显示店员名字
                    // list and dialog are only set together in the handler, so a non-null list
                    // means the dialog exists and holds the current shop's staff.
                    if (list != null) {
                        dialog.show();
                    } else {
                        showShortToast("请先选择店");
                    }
                    break;
                case R.id.clerk_name://  店员名字的点击 显示店员名字
                    if (list != null) {
                        dialog.show();
                    } else {
                        showShortToast("请先选择店");
                    }
                    break;
                case R.id.see://  查看...  Go to Main
                    // "Json" is the text clerk_name is reset to on each shop change, so it marks
                    // that no clerk has been picked since then.
                    if (clerk_name.getText().equals("Json")) {
                        showShortToast("请选择营业员,点击头像或者名字选择");
                    } else {
                        Intent intent2 = new Intent(BossSelectShopActivity.this,
                                MainActivity.class);
                        intent2.putExtra("clerkName", clerk_names);
                        intent2.putExtra("clerk_id", clerk_id);
                        setResult(RESULTCODE_MAIN, intent2);
                        finish();
                    }
                    break;
            }
        }
    };

    // 选择店成功 然后 生成对话框・・・ 并显示店员名字・・・
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESQUESTCODE && resultCode == ShopNameActivity.RESULTCODE_SHOP) {
            shopName = data.getStringExtra("shopName");
            select_shop.setText(shopName);
            // 换了店，原来选的店员和店员列表作废
            clerk_name.setText("Json");
            clerk_names = null;
            clerk_id = 0;
            list = null;
            // Captured as a final local so the worker thread reports which request it answers even
            // after staffsRequest has moved on.
            final int request = ++staffsRequest;
            System.out.println(shopName + "kkmkmkmkmkkmkmkmmk"
                    + data.getExtras().getInt("number"));
            String path = "ShopReport/GetShopStaffs/";
            // The shop number from ShopNameActivity is the last path segment of the staff URL.
            url_staffs = "http://www.server.example:8076/" + path
                    + data.getExtras().getInt("number");

            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The fetch and the parse both run on this worker thread; only the finished
                    // list, or null, is passed to the handler.
                    String result = httpUtils.httpGet(url_staffs);
                    System.out.println(result);
                    handler.obtainMessage(END_JSON_SHOPSTAFFS, request, 0, getJsonShop(result)).sendToTarget();
                }
            }).start();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case END_JSON_SHOPSTAFFS:// 创建 dialog
                    // A reply for an older shop choice is discarded, so it cannot replace the list
                    // or dialog of the shop now shown.
                    if (msg.arg1 != staffsRequest) {
                        break;
                    }
                    // Null comes from getJsonShop when the reply could not be parsed; list stays
                    // null, so the clerk views keep asking for a shop.
                    if (msg.obj == null) {
                        showShortToast("请求失败");
                        break;
                    }
                    list = (List<ShopStaffs>) msg.obj;
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            BossSelectShopActivity.this); // 先得到构造器
                    View view = LayoutInflater.from(BossSelectShopActivity.this)
                            .inflate(R.layout.dialog, null);
                    view.setBackgroundColor(Color.WHITE);
                    dialog_list = (ListView) view
                            .findViewById(R.id.dialog_list_view);
                    adapter = new ShopStaffsNameAdapter(
                            BossSelectShopActivity.this);
                    // An empty list still builds a dialog, so a shop with no staff opens an empty
                    // chooser rather than the toast.
                    adapter.addBottom(list, true);
                    dialog_list.setAdapter(adapter);
                    dialog = builder.create();
                    // The zero spacing lets the inflated layout fill the dialog; the dialog is
                    // only shown later, from the clerk icon or name.
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog_list.setOnItemClickListener(listener);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Returns the staff entries when Status is 1, an empty list for any other Status, and null if
     * any expected field is missing or has the wrong type; because one bad entry stops the loop,
     * the whole reply is then rejected.
     */
    public List<ShopStaffs> getJsonShop(String result) {
        List<ShopStaffs> shopNameslist = new ArrayList<ShopStaffs>();

        try {
            JSONObject jsonObect = new JSONObject(result);
            int status = jsonObect.getInt("Status");
            if (status == 1) {

                JSONArray array = jsonObect.getJSONArray("Data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ShopStaffs shopStaffs = new ShopStaffs();
                    shopStaffs.停用 = object.getBoolean("停用");
                    shopStaffs.名称 = object.getString("名称");
                    shopStaffs.电子签名 = object.getString("电子签名");
                    shopStaffs.管理员 = object.getBoolean("管理员");
                    shopStaffs.编号 = object.getInt("编号");
                    shopStaffs.部门 = object.getInt("部门");

                    shopNameslist.add(shopStaffs);
                }
                return shopNameslist;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;// 请求失败或应答有误
        }
        return shopNameslist;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
