/*
 * Shows each shop's 名称 in the shared name-only row from MyBaseAdapter, with items arriving through
 * addBottom.
 */
package com.elrilio.control.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrilio.model.entity.Shops;

/**
 * 门店名称列表
 */
public class ShopNameAdapter extends MyBaseAdapter<Shops> {

	public ShopNameAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getNameView(getItem(position).名称, convertView, parent);
	}
}
