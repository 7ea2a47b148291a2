package com.tapjoy;

import android.content.Context;

/**
 * Stand-in for the Tapjoy connection: it connects to no server and only hands out one shared
 * instance until finalize() lets it go.
 */
public class TapjoyConnect
{
	private static TapjoyConnect instance;

	public static TapjoyConnect getTapjoyConnectInstance(Context context)
	{
		if (instance == null) instance = new TapjoyConnect();
		return instance;
	}

	@Override
	public void finalize()
	{
		instance = null;
	}
}
