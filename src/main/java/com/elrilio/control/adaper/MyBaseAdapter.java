/*
 * Base for list adapters. It holds the items in one list that only grows through addBottom, and
 * answers count, item and id from it, using the position as the id. Subclasses supply getView, and
 * rows that show only a name can reuse getNameView with the shared shop_name_list_item layout.
 */
package com.elrilio.control.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrilio.bartender.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：保存数据，addBottom 在末尾追加
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	private List<T> data = new ArrayList<T>();

	public MyBaseAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 在末尾追加数据
	 *
	 * @param isRefresh 为true时立即刷新列表
	 */
	public void addBottom(List<T> list, boolean isRefresh) {
		// A null list adds nothing, but the refresh below still runs when requested.
		if (list != null) {
			data.addAll(list);
		}
		if (isRefresh) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the live list, not a copy, so changes made through it do not redraw the list until
	 * notifyDataSetChanged is called.
	 */
	public List<T> getData() {
		return data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes if items before it ever move.
		return position;
	}

	/**
	 * 只显示一个名称的列表项
	 */
	protected View getNameView(String name, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_name_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.show_name_dia)).setText(name);
		return convertView;
	}
}
