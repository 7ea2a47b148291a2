package com.mobclix.android.sdk;

/**
 * Stand-in for the Mobclix listener interface: the callbacks that the ad SDK makes on an ad
 * view's load results and touches.
 */
public interface MobclixAdViewListener
{
	String keywords();

	String query();

	void onSuccessfulLoad(MobclixAdView adView);

	void onFailedLoad(MobclixAdView adView, int errorCode);

	void onCustomAdTouchThrough(MobclixAdView adView, String str);

	boolean shouldTouchThrough(MobclixAdView adView);
}
