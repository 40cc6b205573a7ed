/*
 * Grid adapter for employees, where each cell shows the avatar loaded through PictureUtils, the
 * 名称, and a delete mark whenever the public isclick flag is true. isclick is only read in getView,
 * so a change shows only after the grid redraws its cells.
 */
package com.elrilio.control.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.model.entity.MyUser;
import com.elrilio.util.PictureUtils;

/**
 * 员工网格：头像和姓名，编辑状态下显示删除标记
 */
public class InviationAdapter extends MyBaseAdapter<MyUser> {

	/** 为true时每一项显示删除标记 **/
	public boolean isclick;

	private GridView gridView;
	private PictureUtils pictureUtils = new PictureUtils();

	public InviationAdapter(Context context, GridView gridView) {
		super(context);
		this.gridView = gridView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem, gridView, false);
		}
		MyUser user = getItem(position);
		ImageView photo = (ImageView) convertView.findViewById(R.id.photo);
		// The ImageView carries its current position as its tag, and setAvatar receives the same
		// position.
		photo.setTag(position);
		pictureUtils.setAvatar(user.avaterUrl, photo, position);
		((TextView) convertView.findViewById(R.id.text_show_grname)).setText(user.名称);
		convertView.findViewById(R.id.selected_view).setVisibility(isclick ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
