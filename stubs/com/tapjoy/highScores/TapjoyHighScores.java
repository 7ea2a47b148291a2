package com.tapjoy.highScores;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Tapjoy high-score service. The server's store is kept in memory for as long
 * as the app runs: a submit screen takes a name for the moves and files the score under the
 * filter's values, and the list shows the scores of the current filter values, fewest moves
 * first.
 */
public class TapjoyHighScores
{
	private static TapjoyHighScores instance;
	private static final List<Score> scores = new ArrayList<Score>();

	private static class Score
	{
		final String name;
		final int moves;
		final String filter;

		Score(String name, int moves, String filter)
		{
			this.name = name;
			this.moves = moves;
			this.filter = filter;
		}
	}

	public static TapjoyHighScores getTapjoyHighScoresInstance(Context context)
	{
		if (instance == null) instance = new TapjoyHighScores();
		return instance;
	}

	@Override
	public void finalize()
	{
		instance = null;
	}

	public void showHighScores(Context context, TJCHighScoresFilter filter)
	{
		String key = filter.getFilterValueIndex();
		List<Score> list = new ArrayList<Score>();
		for (Score score : scores)
		{
			if (score.filter.equals(key)) list.add(score);
		}
		list.sort(Comparator.comparingInt(score -> score.moves));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.size(); i++)
		{
			text.append(i + 1).append(". ").append(list.get(i).name).append(": ")
					.append(list.get(i).moves).append(" moves\n");
		}
		new AlertDialog.Builder(context)
				.setTitle("High Scores " + key)
				.setMessage(list.isEmpty() ? "No high scores yet" : text.toString().trim())
				.setPositiveButton("OK", null)
				.show();
	}

	/**
	 * Asks for the player's name, files the score under the filter's values, then offers the
	 * callback's Main Menu, Play Again and View High Scores.
	 */
	public void submitHighScore(final Context context, final int moves, TJCHighScoresFilter filter,
			final TJCHighScoreSubmitedInterface callback)
	{
		final String key = filter.getFilterValueIndex();
		final EditText name = new EditText(context);
		name.setHint("Your name");
		new AlertDialog.Builder(context)
				.setTitle("Submit High Score")
				.setMessage("Moves: " + moves)
				.setView(name)
				.setPositiveButton("Submit", (dialog, which) -> {
					scores.add(new Score(name.getText().toString(), moves, key));
					new AlertDialog.Builder(context)
							.setTitle("High Score Submitted")
							.setPositiveButton("Main Menu", (d, w) -> callback.MainMenu(context))
							.setNeutralButton("Play Again", (d, w) -> callback.PlayAgain(context))
							.setNegativeButton("View High Scores", (d, w) -> callback.ViewHighScores(context))
							.show();
				})
				.show();
	}
}
