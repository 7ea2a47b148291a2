/*
 * Plays the 8x8 board through its views with Robolectric, reading back what a player would see
 * after each tap: the move counter, which cards are shown, the finished dialog, the options menu
 * and the ad callbacks. Each test starts from a board that is already dealt. The Boards helpers
 * find every card by its Card and Pic view names, so these tests rely on the layout ids running
 * from 1 to 64.
 */
package com.nordazo.SpongebobMemory;

import static com.nordazo.SpongebobMemory.Boards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EightCardGameTest
{
	/**
	 * JUnit makes a new test object for each test, so every test gets its own board that has
	 * already been created, started and resumed.
	 */
	private final ActivityController<EightCardGame> controller = Robolectric.buildActivity(EightCardGame.class).setup();
	private final EightCardGame game = controller.get();

	@Test
	public void dealsCoveredPairsAndPlaysTurns()
	{
		assertEquals("Moves: 0", moves(game));
		assertEquals(0, countShown(game, 64));
		assertEquals(AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
		// Grouping cards by picture gives 32 pictures on exactly two cards each, so none of the 64
		// cards holds a picture dealt once or three times.
		List<List<Integer>> pairs = new ArrayList<List<Integer>>(pairs(game, 64).values());
		assertEquals(32, pairs.size());
		for (List<Integer> pair : pairs) assertEquals(2, pair.size());

		// a and b come from different pictures, so this turn is a mismatch.
		int a = pairs.get(0).get(0), b = pairs.get(1).get(0);
		tap(game, a);
		assertTrue(shown(game, a));
		assertEquals("Moves: 0", moves(game));
		tap(game, b);
		assertTrue(shown(game, a) && shown(game, b));
		assertEquals("Moves: 1", moves(game));

		// Tapping a new card starts a turn, which covers the mismatched a and b. The matched pair
		// then stays shown when the tap on a starts the following turn, and that lone first tap
		// adds no move.
		List<Integer> match = pairs.get(2);
		tap(game, match.get(0));
		assertFalse(shown(game, a) || shown(game, b));
		tap(game, match.get(1));
		tap(game, a);
		assertTrue(shown(game, match.get(0)) && shown(game, match.get(1)));
		assertEquals("Moves: 2", moves(game));
	}

	@Test
	public void bannerSitsBelowTheBoard()
	{
		assertBannerBelowBoard(game, 64);
	}

	@Test
	public void finishedDialogPlaysAgainOrSubmits()
	{
		// playToEnd makes one mismatched turn and then 32 matching ones, so it returns 33.
		int moves = playToEnd(game, 64);
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Finished!", shadowOf(dialog).getTitle().toString());
		assertEquals("Total Moves: " + moves, shadowOf(dialog).getMessage().toString());

		// Submitting hands the move count to the score screen under the "Moves" extra; the default
		// of -1 tells a missing extra apart from any real count.
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		Intent submit = shadowOf(game).getNextStartedActivity();
		assertEquals(EnterScoreActivity.class.getName(), submit.getComponent().getClassName());
		assertEquals(moves, submit.getIntExtra("Moves", -1));

		// Play Again deals afresh in the same activity: the counter resets, every card is covered,
		// and card 0 still turns, so the new board's tap handlers are in place.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Moves: 0", moves(game));
		assertEquals(0, countShown(game, 64));
		tap(game, 0);
		assertTrue(shown(game, 0));
	}

	@Test
	public void cancelClosesTheFinishedDialog()
	{
		playToEnd(game, 64);
		AlertDialog dialog = latestDialog();
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// Cancel only closes the dialog and starts no screen.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void menuOpensThemesAndOtherBoards()
	{
		// More themes opens a view intent on the store search link.
		assertTrue(game.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GET_MORE)));
		Intent themes = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, themes.getAction());
		assertEquals("http://market.android.com/search?q=pub:\"Sample Studio\"", themes.getDataString());

		// Picking another board size starts that board and finishes this one; the finishing board
		// still handles the next menu choice.
		assertTrue(game.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_6)));
		assertEquals(SixCardGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
		assertTrue(game.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_4)));
		assertEquals(FourCardGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// An id that the menu does not add is left unhandled.
		assertFalse(game.onOptionsItemSelected(new RoboMenuItem(99)));
	}

	@Test
	public void ownSizeDealsAfreshInPlace()
	{
		// One turn makes a move and shows two cards, so the reset below can be seen.
		tap(game, 0);
		tap(game, 1);
		// Picking the board's own size deals afresh in place instead of starting a new screen.
		assertTrue(game.onOptionsItemSelected(new RoboMenuItem(EightCardGame.GRID_TYPE_8)));
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(game.isFinishing());
		assertEquals("Moves: 0", moves(game));
		assertEquals(0, countShown(game, 64));
		assertEquals(32, pairs(game, 64).size());
	}

	@Test
	public void adCallbacksLogAndKeepTouches()
	{
		ShadowLog.clear();
		// The ad callbacks take a null view here; the test checks only what they log and that
		// touches are not passed through.
		game.onFailedLoad(null, 7);
		game.onSuccessfulLoad(null);
		assertEquals("The ad request failed with error code: 7", ShadowLog.getLogsForTag("MobclixAdvertisingView").get(0).msg);
		assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("Mobclix").get(0).type);
		assertFalse(game.shouldTouchThrough(null));
	}

	@Test
	public void leavingReleasesTapjoy()
	{
		TapjoyConnect before = TapjoyConnect.getTapjoyConnectInstance(game);
		// Destroying the board should let go of the shared Tapjoy connection, so asking for it
		// again yields a new instance.
		controller.pause().stop().destroy();
		assertNotSame(before, TapjoyConnect.getTapjoyConnectInstance(game));
	}
}
