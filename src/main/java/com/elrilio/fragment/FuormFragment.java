/*
 * Forum page for the company. On the first view creation it loads all replies in a background
 * thread, and the send button posts a new reply the same way. Both threads store the response in
 * the shared result field and signal the handler with GET_END or REPLY_END. On the UI thread the
 * handler builds a fresh ReplyAdapter after a load, or clears the input and loads the list again
 * after a successful reply. Messages that arrive once the fragment is detached are dropped.
 */
package com.elrilio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilio.bartender.R;
import com.elrilio.control.adaper.MyBaseAdapter;
import com.elrilio.control.base.MyBaseFragment;
import com.elrilio.model.entity.ForumReply;
import com.elrilio.model.entity.ReturnModel;
import com.elrilio.util.DateTimeUtil;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛：企业内的回帖列表和发表回帖
 */
public class FuormFragment extends MyBaseFragment {

	private static final String REPLIES_URL = "http://www.app-server.example:8076/Forum/GetReplies";
	private static final String REPLY_URL = "http://www.app-server.example:8076/Forum/Reply";
	/**
	 * These what-codes tell the handler which request finished, and so whether result holds a list
	 * or a single status reply.
	 */
	private static final int GET_END = 1;
	private static final int REPLY_END = 2;

	private ListView listView;
	private EditText etContent;
	private HttpUtils httpUtils = new HttpUtils();
	/**
	 * Both request threads share this field; each writes it just before sending its message, and
	 * the handler reads it when that message arrives.
	 */
	private String result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept between calls, so once it is set the layout is not inflated again and
		// replies are not reloaded here.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.forum, container, false);
			listView = (ListView) rootView.findViewById(R.id.listView1);
			etContent = (EditText) rootView.findViewById(R.id.editTextContent);
			rootView.findViewById(R.id.b_send).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reply();
				}
			});
			loadReplies();
		}
		return rootView;
	}

	private void loadReplies() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				result = httpUtils.httpGet(REPLIES_URL);
				handler.sendEmptyMessage(GET_END);
			}
		}).start();
	}

	private void reply() {
		String content = etContent.getText().toString().trim();
		// The trimmed text is checked, so a reply of only spaces is refused before any request is
		// made.
		if (content.length() == 0) {
			Toast.makeText(getActivity(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		final JSONObject json = new JSONObject();
		try {
			// The body holds only the trimmed text under the key 内容.
			json.put("内容", content);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				result = httpUtils.postSubmit(REPLY_URL, json);
				handler.sendEmptyMessage(REPLY_END);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// getActivity is null once the fragment is detached, and the toasts and adapter below
			// need a context, so late replies are ignored.
			if (getActivity() == null) {
				return;
			}
			if (msg.what == GET_END) {
				try {
					// A new adapter per load replaces the whole list instead of appending to the
					// old one, so reloading after a reply does not duplicate rows.
					ReplyAdapter adapter = new ReplyAdapter(getActivity());
					adapter.addBottom(JsonUtils.ConvertJsonToList(result, ForumReply.class), true);
					listView.setAdapter(adapter);
				} catch (JSONException e) {
					// Also reached when the load failed, since "网络错误" is not JSON.
					Toast.makeText(getActivity(), "回帖加载失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A failed request's text fails to parse and becomes the Message, so it shows
				// after the "回复失败：" prefix.
				ReturnModel<Object> model = JsonUtils.parseJsonT(result, null);
				if (model.Status == 1) {
					etContent.setText("");
					// Reloading fetches the list again so the new reply appears; the list is never
					// updated locally.
					loadReplies();
				} else {
					Toast.makeText(getActivity(), "回复失败：" + model.Message, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/** 回帖列表：楼号、回帖人、内容和时间 **/
	private static class ReplyAdapter extends MyBaseAdapter<ForumReply> {

		ReplyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.disscuss_item, parent, false);
			}
			ForumReply reply = getItem(position);
			((TextView) convertView.findViewById(R.id.text_discuss_count)).setText(reply.楼号 + "楼");
			((TextView) convertView.findViewById(R.id.control_discuss_user_name)).setText(reply.回帖人名称);
			((TextView) convertView.findViewById(R.id.control_discuss_content)).setText(reply.内容);
			((TextView) convertView.findViewById(R.id.textViewTime)).setText(
					reply.回帖时间 == null ? "" : DateTimeUtil.ConvertDateToString(reply.回帖时间));
			return convertView;
		}
	}
}
