/*
 * Shows each ShopStaffs item's 名称 in the shared name-only row from MyBaseAdapter, with items
 * arriving through addBottom.
 */
package com.elrilio.control.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrilio.model.entity.ShopStaffs;

/**
 * 门店店员名称列表
 */
public class ShopStaffsNameAdapter extends MyBaseAdapter<ShopStaffs> {

	public ShopStaffsNameAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getNameView(getItem(position).名称, convertView, parent);
	}
}
