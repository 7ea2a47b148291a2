package com.mobclix.android.sdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Mobclix ad view: it loads no ads. It exists as the view that the ad SDK
 * hands to a MobclixAdViewListener.
 */
public class MobclixAdView extends View
{
	public MobclixAdView(Context context)
	{
		super(context);
	}
}
