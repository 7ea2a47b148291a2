/*
 * Checks that high scores are filed and listed by grid type. The boards share one filter, and each
 * board sets its grid type there when it resumes. The score screen files a submitted score under
 * whatever grid type the filter holds when that screen opens.
 */
package com.nordazo.SpongebobMemory;

import static com.nordazo.SpongebobMemory.Boards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest
{
	/** Finishes an 8x8 board, submits its moves under the name, and returns the submitted screen. */
	private AlertDialog submitFrom8x8(String name, Activity[] screen)
	{
		EightCardGame game = Robolectric.buildActivity(EightCardGame.class).setup().get();
		int moves = playToEnd(game, 64);
		press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
		Intent submit = shadowOf(game).getNextStartedActivity();
		// The score screen is built from the intent that the finished board started, so its Moves
		// extra reaches the submit dialog; screen[0] hands that activity back to the caller.
		screen[0] = Robolectric.buildActivity(EnterScoreActivity.class, submit).setup().get();
		AlertDialog enter = latestDialog();
		assertEquals("Moves: " + moves, shadowOf(enter).getMessage().toString());
		((EditText) shadowOf(enter).getView()).setText(name);
		// Submit files the score and opens the dialog of next choices, which is returned.
		press(enter, AlertDialog.BUTTON_POSITIVE);
		return latestDialog();
	}

	private static String highScores(Activity game)
	{
		// Opening the list through the menu shows a dialog whose message holds the lines for the
		// current grid.
		assertTrue(game.onOptionsItemSelected(new RoboMenuItem(EightCardGame.VIEW_HS)));
		return shadowOf(latestDialog()).getMessage().toString();
	}

	@Test
	public void submittedScoreShowsForItsGridOnly()
	{
		submitFrom8x8("Ann", new Activity[1]);
		// playToEnd on 64 cards makes 33 moves, so the 8x8 list reads "Ann: 33 moves"; the 4x4
		// board sets its own grid type on resume and lists none of it.
		assertTrue(highScores(Robolectric.buildActivity(EightCardGame.class).setup().get()).contains("Ann: 33 moves"));
		assertFalse(highScores(Robolectric.buildActivity(FourCardGame.class).setup().get()).contains("Ann"));
	}

	@Test
	public void choicesAfterSubmittingFollowTheCallback()
	{
		Activity[] screen = new Activity[1];
		AlertDialog submitted = submitFrom8x8("Bob", screen);
		// Main Menu and Play Again are each expected to start the 4x4 board from the score screen.
		press(submitted, AlertDialog.BUTTON_POSITIVE);
		assertEquals(FourCardGame.class.getName(), shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());
		press(submitted, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(FourCardGame.class.getName(), shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());
		// View High Scores lists the current grid, which still holds the submitted score.
		press(submitted, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("Bob: 33 moves"));
	}

	@Test
	public void boardBackInFrontListsItsOwnGrid()
	{
		// Both boards are set up and then paused, and the 6x6 board was the last one resumed
		// during setup.
		ActivityController<EightCardGame> eight = Robolectric.buildActivity(EightCardGame.class).setup().pause();
		ActivityController<SixCardGame> six = Robolectric.buildActivity(SixCardGame.class).setup().pause();
		// Resuming sets the filter's one value, so the list title reads that board's grid type,
		// for example "High Scores 8x8".
		eight.resume();
		highScores(eight.get());
		assertEquals("High Scores 8x8", shadowOf(latestDialog()).getTitle().toString());
		six.resume();
		highScores(six.get());
		assertEquals("High Scores 6x6", shadowOf(latestDialog()).getTitle().toString());
	}
}
