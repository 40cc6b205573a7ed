/*
 * Fills an avatar view with a user's display name and picture. Each constructor stores the context
 * and view, finds the child image and text views (optionally resizing the image or hiding the
 * name), then calls an init overload. initViews must run first because init writes into the views
 * it finds. Int user ids are turned into strings and sent to the string overloads. User data comes
 * from DictionaryHelper, and images are loaded through PictureUtils.
 */
package com.elrilio.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.model.entity.User;
import com.elrilio.view.AvartarView;

public class AvartarViewHelper {

	private Context context;
	private LinearLayout view;

	public AvartarViewHelper(Context context, int userId,AvartarView view) {
		super();
		this.context = context;
		this.view=view;
		initViews();
		this.init(userId);
	}
	public AvartarViewHelper(Context context,String userId,AvartarView view){
		super();
		this.context=context;
		this.view=view;
		initViews();
		this.init(userId);
	}
	public AvartarViewHelper(Context context, String userId,AvartarView view,boolean isShowName) {
		super();
		this.context = context;
		this.view=view;
		initViews(isShowName);
		this.init(userId);
	}
	public AvartarViewHelper(Context context, int userId,AvartarView view,int diameter,int width,int height,boolean isShowName) {
		super();
		this.context = context;
		this.view=view;
		initViews(width,height,isShowName);
		this.init(userId,diameter);
	}


	public AvartarViewHelper(Context context, String userId,AvartarView view,int diameter) {
		super();
		this.context = context;
		this.view=view;
		initViews();
		this.init(userId,diameter);
	}

	public AvartarViewHelper(Context context, int userId,AvartarView view,int postion) {
		super();
		this.context = context;
		this.view=view;
		initViews();
		this.init(userId,postion);
	}
	
	/**
	 * 头像
	 */
	private ImageView ivAvatar;
	/**
	 * 名称
	 */
	private TextView tvName;

	private void initViews(){
		ivAvatar=(ImageView) view.findViewById(R.id.iv_pic_avatar);
		tvName=(TextView) view.findViewById(R.id.tv_name_avatar);
	}
	private void initViews(int width,int height,boolean isShowName){
		ivAvatar=(ImageView) view.findViewById(R.id.iv_pic_avatar);
		tvName=(TextView) view.findViewById(R.id.tv_name_avatar);
		// Width and height arrive in dp and go through ViewHelper.dip2px, with each result cut
		// down to an int before it becomes the image's layout params.
		int widthValue=(int) ViewHelper.dip2px(context, width);
		int heightValue=(int) ViewHelper.dip2px(context, height);
		LinearLayout.LayoutParams parms=new LinearLayout.LayoutParams(widthValue,heightValue);
		ivAvatar.setLayoutParams(parms);
		// GONE removes the name from layout entirely; when isShowName is true the layout's own
		// visibility is kept.
		if(!isShowName){
		 tvName.setVisibility(View.GONE);	
		}	
	}
	private void initViews(boolean isShowName){
		ivAvatar=(ImageView) view.findViewById(R.id.iv_pic_avatar);
		tvName=(TextView) view.findViewById(R.id.tv_name_avatar);
	 if(!isShowName){
		 tvName.setVisibility(View.GONE);	
		}
	
	}

	/**
	 * 为视图填充数据
	 */
	private void init(String userId) {
		PictureUtils pictureUtils = new PictureUtils();
		DictionaryHelper dictionaryHelper = new DictionaryHelper(context);	
		// Name and photo are looked up separately, and setAvatar is called even when the URL is
		// empty, unlike the positional overload.
		String name=dictionaryHelper.getUserNameById(userId);
		String avatarUrl=dictionaryHelper.getUserPhoto(userId);
		pictureUtils.setAvatar(avatarUrl, ivAvatar);
		Log.i("name","--->"+name);
		tvName.setText(name);
	}
	
	/**
	 * 为视图填充数据
	 */
	private void init(String userId, int postion) {
		PictureUtils pictureUtils = new PictureUtils();
		DictionaryHelper dictionaryHelper = new DictionaryHelper(context);	
		User user=dictionaryHelper.getUser(userId);
		 String name=user.getUserName();
		 String avatarUrl=user.getAvatarURI();
		// The container view's tag must already hold an Integer position; the unboxing cast fails
		// on a missing or non-Integer tag.
		int pos=(Integer) view.getTag();
		tvName.setText(name);
			if(!TextUtils.isEmpty(avatarUrl)){
				 // The image is tagged with the container's position before setAvatar gets the
				 // postion argument.
				 ivAvatar.setTag(pos);
				pictureUtils.setAvatar(avatarUrl, ivAvatar,postion);
			}else{
				// A null or empty URL (TextUtils.isEmpty is true for both) shows the bundled tx
				// drawable and skips any load.
				ivAvatar.setImageResource(R.drawable.tx);
			}
		
	}

	private void init(int userId) {
		// Turns the number into its decimal text, for example 42 becomes "42", so the string
		// lookup path is reused.
		String id=userId+"";
		this.init(id);
	}
	
	private void init(int userId, int postion) {
		String id=userId+"";
		this.init(id,postion);
	}
	
	
}
