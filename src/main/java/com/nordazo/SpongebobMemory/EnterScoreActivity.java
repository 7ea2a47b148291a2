package com.nordazo.SpongebobMemory;

import android.app.Activity;
import android.os.Bundle;

import com.tapjoy.highScores.TJCHighScoresFilter;
import com.tapjoy.highScores.TapjoyHighScores;

/**
 * Opens the high-score submit screen for the move count passed under "Moves", filed under the
 * shared filter, which holds the finished board's grid type.
 */
public class EnterScoreActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A missing Moves extra submits 0 moves. The filter holds the grid type set by whichever
		// board resumed last.
		TapjoyHighScores.getTapjoyHighScoresInstance(this).submitHighScore(this,
				getIntent().getIntExtra("Moves", 0), TJCHighScoresFilter.getSharedInstance(this),
				new SubmitScoreImplementation());
	}
}
