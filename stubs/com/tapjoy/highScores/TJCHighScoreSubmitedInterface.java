package com.tapjoy.highScores;

import android.content.Context;

/**
 * Stand-in for the Tapjoy high-score callback: the choices that the submit screen offers once a
 * score is in, each handed the Context to start the next screen from.
 */
public interface TJCHighScoreSubmitedInterface
{
	void MainMenu(Context currentView);

	void PlayAgain(Context currentView);

	void ViewHighScores(Context currentView);
}
