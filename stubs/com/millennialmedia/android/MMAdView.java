package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Hashtable;

/**
 * Stand-in for the Millennial Media banner view: it requests no ads and only shows a plain
 * banner-sized placeholder with the word "Ad".
 */
public class MMAdView extends TextView
{
	public MMAdView(Context context, String apid, int adType, Hashtable<String, String> metadata, boolean testMode)
	{
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinWidth((int) (320 * density));
		setMinHeight((int) (50 * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}
}
