package com.tapjoy.highScores;

import android.content.Context;

/**
 * Stand-in for the Tapjoy high-score filter: one shared set of filter values under which scores
 * are submitted and listed.
 */
public class TJCHighScoresFilter
{
	private static TJCHighScoresFilter sharedInstance;

	private final String[] values = new String[1];

	public static TJCHighScoresFilter getSharedInstance(Context context)
	{
		if (sharedInstance == null) sharedInstance = new TJCHighScoresFilter();
		return sharedInstance;
	}

	public void setFilter(int index, String value)
	{
		values[index] = value;
	}

	/** The current filter values as one key; scores are kept and listed under it. */
	public String getFilterValueIndex()
	{
		return String.join("|", values);
	}
}
