/*
 * Checks that the app launches into the 4x4 board and that every game screen is held in portrait.
 * It also plays the 4x4 and 6x6 boards to check that they deal pairs, count turns, finish and
 * switch boards through the options menu. Boards are built with Robolectric and played by tapping
 * their card views.
 */
package com.nordazo.SpongebobMemory;

import static com.nordazo.SpongebobMemory.Boards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FourCardGameTest
{
	@Test
	public void launcherStartsA4x4BoardPlayedToTheEnd() throws Exception
	{
		// The launch intent and activity settings are read from the app's manifest through the
		// package manager.
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = packages.getLaunchIntentForPackage("com.nordazo.SpongebobMemory");
		assertEquals(FourCardGame.class.getName(), launch.getComponent().getClassName());
		// Turning the phone would deal a new board, or ask for a submitted score again.
		for (Class<?> screen : new Class<?>[] {FourCardGame.class, SixCardGame.class, EightCardGame.class, EnterScoreActivity.class})
		{
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, packages.getActivityInfo(
					new ComponentName(RuntimeEnvironment.getApplication(), screen), 0).screenOrientation);
		}
		// Building the board from the launch intent starts it the way the launcher would.
		FourCardGame game = Robolectric.buildActivity(FourCardGame.class, launch).setup().get();
		assertEquals("Moves: 0", moves(game));
		assertEquals(0, countShown(game, 16));
		assertBannerBelowBoard(game, 16);
		// 16 cards hold 8 pictures, two cards each.
		assertEquals(8, pairs(game, 16).size());
		for (List<Integer> pair : pairs(game, 16).values()) assertEquals(2, pair.size());

		// One mismatched turn plus 8 matching ones gives 9 moves.
		int moves = playToEnd(game, 16);
		// Every pair was matched, so all 16 cards stay shown after the last turn.
		assertEquals(16, countShown(game, 16));
		AlertDialog dialog = latestDialog();
		assertEquals("Finished!", shadowOf(dialog).getTitle().toString());
		assertEquals("Total Moves: " + moves, shadowOf(dialog).getMessage().toString());
		// Play Again redeals in place, resetting the counter and covering every card.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Moves: 0", moves(game));
		assertEquals(0, countShown(game, 16));
	}

	@Test
	public void sixBySixDealsPairsAndCountsATurnedPair()
	{
		// The 6x6 board runs the 4x4 code with 36 cards, so 18 pictures are each dealt twice.
		SixCardGame game = Robolectric.buildActivity(SixCardGame.class).setup().get();
		List<List<Integer>> pairs = new ArrayList<List<Integer>>(pairs(game, 36).values());
		assertEquals(18, pairs.size());
		for (List<Integer> pair : pairs) assertEquals(2, pair.size());

		int a = pairs.get(0).get(0), b = pairs.get(1).get(0);
		tap(game, a);
		tap(game, b);
		assertEquals("Moves: 1", moves(game));
		assertTrue(shown(game, a) && shown(game, b));
		// A new first tap covers the mismatched a and b. Once the third picture's pair is matched,
		// the next first tap on a leaves that pair shown.
		tap(game, pairs.get(2).get(0));
		assertFalse(shown(game, a) || shown(game, b));
		tap(game, pairs.get(2).get(1));
		tap(game, a);
		assertTrue(shown(game, pairs.get(2).get(0)) && shown(game, pairs.get(2).get(1)));
	}

	@Test
	public void menuSwitchesBoards()
	{
		SixCardGame six = Robolectric.buildActivity(SixCardGame.class).setup().get();
		tap(six, 0);
		tap(six, 1);
		// Choosing 6x6 on the 6x6 board redeals in place and clears the move made above.
		assertTrue(six.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_6)));
		assertNull(shadowOf(six).getNextStartedActivity());
		assertFalse(six.isFinishing());
		assertEquals("Moves: 0", moves(six));
		assertEquals(0, countShown(six, 36));

		// Choosing 8x8 from the 6x6 board finishes it and starts the 8x8 board.
		assertTrue(six.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_8)));
		assertEquals(EightCardGame.class.getName(), shadowOf(six).getNextStartedActivity().getComponent().getClassName());
		assertTrue(six.isFinishing());

		FourCardGame four = Robolectric.buildActivity(FourCardGame.class).setup().get();
		assertTrue(four.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_6)));
		assertEquals(SixCardGame.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
		assertTrue(four.isFinishing());
		assertFalse(four.onOptionsItemSelected(new RoboMenuItem(99)));
	}
}
