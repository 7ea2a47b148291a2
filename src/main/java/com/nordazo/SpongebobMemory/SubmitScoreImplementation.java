/*
 * Handles the three navigation callbacks from the Tapjoy high-score screen after a score is
 * submitted: MainMenu and PlayAgain both start FourCardGame from the given context, and
 * ViewHighScores opens the Tapjoy high-score list with the shared filter.
 */
package com.nordazo.SpongebobMemory;

import android.content.Context;
import android.content.Intent;

import com.tapjoy.highScores.TJCHighScoreSubmitedInterface;
import com.tapjoy.highScores.TJCHighScoresFilter;
import com.tapjoy.highScores.TapjoyHighScores;

public class SubmitScoreImplementation implements TJCHighScoreSubmitedInterface
{
	@Override
	public void MainMenu(Context currentView) 
	{
		// Same intent as PlayAgain, so choosing the main menu also opens the game activity.
		Intent intent = new Intent(currentView, FourCardGame.class);
		currentView.startActivity(intent);
	}

	@Override
	public void PlayAgain(Context currentView) 
	{
		Intent intent = new Intent(currentView, FourCardGame.class);
		currentView.startActivity(intent);
	}

	@Override
	public void ViewHighScores(Context currentView) 
	{
		TapjoyHighScores.getTapjoyHighScoresInstance(currentView).showHighScores(currentView, TJCHighScoresFilter.getSharedInstance(currentView));
	}
}
