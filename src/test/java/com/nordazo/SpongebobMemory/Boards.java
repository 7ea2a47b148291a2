package com.nordazo.SpongebobMemory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Reads and plays a board through its views, as a player sees and taps it. */
final class Boards
{
	private Boards() {}

	static View view(Activity game, String name)
	{
		return game.findViewById(game.getResources().getIdentifier(name, "id", game.getPackageName()));
	}

	/** The picture on card k (0-based): its Pic view's background. */
	static int picture(Activity game, int k)
	{
		// Robolectric records the resource id given to setBackgroundResource, so this equals the
		// card's picture id.
		return shadowOf(view(game, "Pic" + (k + 1)).getBackground()).getCreatedFromResId();
	}

	/** Card indexes by picture, for a board of the given number of cards. */
	static Map<Integer, List<Integer>> pairs(Activity game, int cards)
	{
		// Sorted by picture id, so the order of pairs is fixed for a deal and the first two
		// entries are different pictures.
		Map<Integer, List<Integer>> pairs = new TreeMap<Integer, List<Integer>>();
		for (int k = 0; k < cards; k++)
		{
			pairs.computeIfAbsent(picture(game, k), p -> new ArrayList<Integer>()).add(k);
		}
		return pairs;
	}

	static void tap(Activity game, int k)
	{
		// performClick calls the listener even when the cover is invisible, unlike a real touch.
		view(game, "Card" + (k + 1)).performClick();
	}

	static boolean shown(Activity game, int k)
	{
		return view(game, "Pic" + (k + 1)).getVisibility() == View.VISIBLE
				&& view(game, "Card" + (k + 1)).getVisibility() == View.INVISIBLE;
	}

	static int countShown(Activity game, int cards)
	{
		int count = 0;
		for (int k = 0; k < cards; k++) if (shown(game, k)) count++;
		return count;
	}

	static String moves(Activity game)
	{
		return ((TextView) view(game, "textScore")).getText().toString();
	}

	/** Turns one mismatched pair, then every pair in turn; returns the moves made. */
	static int playToEnd(Activity game, int cards)
	{
		// One mismatch plus one move per pair, so 9 moves on 4x4 and 33 on 8x8. Needs at least two
		// pairs.
		List<List<Integer>> pairs = new ArrayList<List<Integer>>(pairs(game, cards).values());
		tap(game, pairs.get(0).get(0));
		tap(game, pairs.get(1).get(0));
		for (List<Integer> pair : pairs)
		{
			tap(game, pair.get(0));
			tap(game, pair.get(1));
		}
		return pairs.size() + 1;
	}

	/** The banner placeholder is laid out at the bottom, below the board's last card. */
	static void assertBannerBelowBoard(Activity game, int cards)
	{
		// Runs pending layout so that positions and heights are set.
		shadowOf(Looper.getMainLooper()).idle();
		// The banner is expected to be the layout's second child.
		View banner = ((ViewGroup) view(game, "baseRel_layout")).getChildAt(1);
		View last = view(game, "Card" + cards);
		assertTrue(banner instanceof MMAdView);
		int[] card = new int[2], ad = new int[2];
		last.getLocationOnScreen(card);
		banner.getLocationOnScreen(ad);
		assertTrue(banner.getHeight() > 0 && last.getHeight() > 0);
		assertTrue(card[1] + last.getHeight() <= ad[1]);
	}

	static AlertDialog latestDialog()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int which)
	{
		dialog.getButton(which).performClick();
		// Runs any work the button posted before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
