package com.tapjoy.offers;

/**
 * Stand-in for the Tapjoy offer wall: it shows no offers and only hands out one shared
 * instance until finalize() lets it go.
 */
public class TapjoyOffers
{
	private static TapjoyOffers instance;

	public static TapjoyOffers getTapjoyOffersInstance()
	{
		if (instance == null) instance = new TapjoyOffers();
		return instance;
	}

	@Override
	public void finalize()
	{
		instance = null;
	}
}
