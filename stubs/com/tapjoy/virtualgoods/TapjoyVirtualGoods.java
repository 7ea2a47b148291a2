package com.tapjoy.virtualgoods;

import android.content.Context;

/**
 * Stand-in for the Tapjoy virtual goods store: it sells nothing and only hands out one shared
 * instance until finalize() lets it go.
 */
public class TapjoyVirtualGoods
{
	private static TapjoyVirtualGoods instance;

	public static TapjoyVirtualGoods getTapjoyVirtualGoodsInstance(Context context)
	{
		if (instance == null) instance = new TapjoyVirtualGoods();
		return instance;
	}

	@Override
	public void finalize()
	{
		instance = null;
	}
}
