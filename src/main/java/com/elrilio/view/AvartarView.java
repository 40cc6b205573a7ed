/*
 * A LinearLayout that fills itself from control_avartar_layout; each constructor inflates that
 * layout with attachToRoot set to true, so the inflated views become children of this view.
 */
package com.elrilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elrilio.bartender.R;

public class AvartarView extends LinearLayout {

	public AvartarView(Context context) {
		super(context);
		Log.i("context", "context1");
		LayoutInflater.from(context).inflate(
				R.layout.control_avartar_layout, this,true);
	}

	/**
	 * Used when the view is declared in XML; the attribute set is passed only to the LinearLayout
	 * superclass.
	 */
	public AvartarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.i("context", "context2");
		LayoutInflater.from(context).inflate(
				R.layout.control_avartar_layout, this,true);
		
	}


	public AvartarView(Context context, AttributeSet attrs, boolean isShowName,float imageWidth,float imageHeight) {
		super(context, attrs);
		Log.i("context", "context2");
		LayoutInflater.from(context).inflate(
				R.layout.control_avartar_layout, this,true);
	}

}
