package com.nordazo.SpongebobMemory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.highScores.TJCHighScoresFilter;
import com.tapjoy.highScores.TapjoyHighScores;
import com.tapjoy.offers.TapjoyOffers;
import com.tapjoy.virtualgoods.TapjoyVirtualGoods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * Activity for the 4x4 memory game, the app's first screen. It deals 16 cards showing 8
 * pictures, each picture on exactly two cards, and counts one move for every pair of cards
 * turned. SixCardGame plays the 6x6 board through the same code.
 */
public class FourCardGame extends Activity
{
	/** The pool of pictures that each game draws its pairs from, as in EightCardGame. */
	private static final List<Integer> PICTURES = Arrays.asList(R.drawable.don, R.drawable.doodle_bob,
			R.drawable.fat_frog, R.drawable.lobster_1, R.drawable.lou, R.drawable.one_eye_1,
			R.drawable.poppy_puff, R.drawable.sandy, R.drawable.snail_1, R.drawable.sponge_dad,
			R.drawable.spongebob_1, R.drawable.spongebob_2, R.drawable.spongebob_3, R.drawable.squidward,
			R.drawable.squirrel_1, R.drawable.weightlift, R.drawable.oldman_new, R.drawable.bubble_new,
			R.drawable.scooter_new, R.drawable.pat_boy_new, R.drawable.pat_bob_new_2, R.drawable.group_new,
			R.drawable.plankton_new, R.drawable.alien_new, R.drawable.krab_new, R.drawable.pearl_new,
			R.drawable.pat_new_sundae, R.drawable.pat_bob_new, R.drawable.jelly_new, R.drawable.sandy_2,
			R.drawable.bob_new_2, R.drawable.bob_new_1);

	private final int cardsInRow;
	private final int layoutId;
	/** Sent as high-score filter 0 so scores from this grid are kept apart from the others. */
	private final String GRID_TYPE;
	private final CustomDrawableView[] mCards;
	private final CustomDrawableView[] mPics;
	/** Drawable id shown on each card; two cards match when their ids are equal. */
	private final int[] picCardsArray;
	/** True once the card is part of a found pair. */
	private final boolean[] uncoveredCardsArray;
	/**
	 * STATE_TURN_START waits for the first card of a turn, STATE_TURN_SECOND for the second.
	 */
	private int mGameState;
	/**
	 * The last turned pair, covered again when the next turn starts. Both start at card 0, so
	 * covering it at the first turn changes nothing.
	 */
	private int mFirstPicIndex;
	private int mSecondPicIndex;
	private int mMoves;
	private TextView scoreText;

	public FourCardGame()
	{
		this(4, R.layout.game_layout_4, "4x4");
	}

	/**
	 * cardsInRow must be even and at most 8, because half of its square is drawn from the 32
	 * pictures and dealt twice. An odd square would leave the deck one card short. The layout must
	 * hold Card1..CardN and Pic1..PicN for N = cardsInRow squared.
	 */
	protected FourCardGame(int cardsInRow, int layoutId, String gridType)
	{
		this.cardsInRow = cardsInRow;
		this.layoutId = layoutId;
		GRID_TYPE = gridType;
		mCards = new CustomDrawableView[cardsInRow*cardsInRow];
		mPics = new CustomDrawableView[cardsInRow*cardsInRow];
		picCardsArray = new int[cardsInRow*cardsInRow];
		uncoveredCardsArray = new boolean[cardsInRow*cardsInRow];
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, EightCardGame.VIEW_HS, Menu.NONE, "View High Scores");
		menu.add(Menu.NONE, EightCardGame.GET_MORE, Menu.NONE, "More Memory Themes");
		menu.add(Menu.NONE, EightCardGame.GRID_TYPE_4, Menu.NONE, "4x4");
		menu.add(Menu.NONE, EightCardGame.GRID_TYPE_6, Menu.NONE, "6x6");
		menu.add(Menu.NONE, EightCardGame.GRID_TYPE_8, Menu.NONE, "8x8");
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		Class<?> board;
		switch (item.getItemId()) {
		case EightCardGame.VIEW_HS:
			TapjoyHighScores.getTapjoyHighScoresInstance(this).showHighScores(this, TJCHighScoresFilter.getSharedInstance(this));
			return true;
		case EightCardGame.GET_MORE:
			startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("http://market.android.com/search?q=pub:\"Sample Studio\"")));
			return true;
		case EightCardGame.GRID_TYPE_4:
			board = FourCardGame.class;
			break;
		case EightCardGame.GRID_TYPE_6:
			board = SixCardGame.class;
			break;
		case EightCardGame.GRID_TYPE_8:
			board = EightCardGame.class;
			break;
		default:
			return false;
		}
		// This board's own size deals afresh in place; another size closes this screen and
		// starts that one.
		if (board == getClass()) {
			// Reruns onCreate on this activity, giving a new layout, a new deal and zero moves. No
			// screen is started or closed.
			onCreate(null);
		} else {
			// This board closes before the other one starts. The new board sets the high-score
			// filter in its own onResume.
			finish();
			startActivity(new Intent(this, board));
		}
		return true;
	}

	/** Called when the activity is first created, and with null to deal afresh in place. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);

		// placing banner ad at the bottom
		MMAdView adview_banner = new MMAdView(this, "YOUR_MM_APID", 61, new Hashtable<String,String>(), false);
		// Boards.assertBannerBelowBoard expects the banner to be the layout's second child.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adview_banner.setLayoutParams(params);
		((RelativeLayout) findViewById(R.id.baseRel_layout)).addView(adview_banner);

		// Volume keys set the music volume here. The title view is cleared so it draws no card
		// back.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		((CustomDrawableView) findViewById(R.id.title)).clearDrawable();
		TapjoyConnect.getTapjoyConnectInstance(this);

		// Every field is reset here, since onCreate also runs again to deal afresh.
		mGameState = EightCardGame.STATE_TURN_START;
		mFirstPicIndex = 0;
		mSecondPicIndex = 0;
		mMoves = 0;
		scoreText = (TextView) findViewById(R.id.textScore);
		scoreText.setText("Moves: 0");

		// Half as many pictures as cards, drawn at random from the pool, each dealt twice.
		List<Integer> pool = new ArrayList<Integer>(PICTURES);
		Collections.shuffle(pool);
		// This takes 8 of the 32 pictures on 4x4 and 18 on 6x6.
		List<Integer> deck = new ArrayList<Integer>(pool.subList(0, mCards.length/2));
		// Adding the list to itself doubles it, as ArrayList.addAll copies its argument before
		// appending.
		deck.addAll(deck);
		Collections.shuffle(deck);

		int margin = 2;
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// On a 480 px wide screen, (480 - 10) / 4 = 117 px per card on 4x4 and (480 - 10) / 6 = 78
		// px on 6x6.
		int bmp_size = (screenWidth-margin*5)/cardsInRow;
		for (int i=0; i<mCards.length; i++)
		{
			picCardsArray[i] = deck.get(i);
			uncoveredCardsArray[i] = false;
			// View ids are 1-based by name: card i is Card(i+1) and Pic(i+1).
			mCards[i] = (CustomDrawableView) findViewById(getResources().getIdentifier("Card" + (i+1), "id", getPackageName()));
			mCards[i].setBounds(margin,margin,bmp_size,bmp_size);
			mCards[i].setLinearShader(screenWidth, 0.5f);
			mCards[i].setOnClickListener(new onClickHandler(i));
			mPics[i] = (CustomDrawableView) findViewById(getResources().getIdentifier("Pic" + (i+1), "id", getPackageName()));
			mPics[i].setBackgroundResource(picCardsArray[i]);
		}
	}

	/** Covers the card again unless it is part of a found pair. */
	private void cover(int index)
	{
		if (!uncoveredCardsArray[index])
		{
			mPics[index].setVisibility(View.INVISIBLE);
			mCards[index].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles a tap on a card cover. A first tap covers the previous pair unless it matched and
	 * turns one card; a second tap turns another, counts a move and checks for the end of the game.
	 */
	private class onClickHandler implements View.OnClickListener
	{
		private final int mArrayIndex;

		onClickHandler(int index)
		{
			mArrayIndex = index;
		}

		public void onClick(View v)
		{
			// The previous pair is covered before the tapped card is turned, so tapping a card of
			// that pair shows it again.
			if (mGameState == EightCardGame.STATE_TURN_START)
			{
				cover(mFirstPicIndex);
				cover(mSecondPicIndex);
			}
			// Turning hides the cover, and an invisible view gets no touches, so a face-up card
			// cannot be tapped.
			mPics[mArrayIndex].setVisibility(View.VISIBLE);
			mCards[mArrayIndex].setVisibility(View.INVISIBLE);
			if (mGameState == EightCardGame.STATE_TURN_START)
			{
				mFirstPicIndex = mArrayIndex;
				mGameState = EightCardGame.STATE_TURN_SECOND;
				return;
			}

			if (picCardsArray[mArrayIndex] == picCardsArray[mFirstPicIndex])
			{
				uncoveredCardsArray[mFirstPicIndex] = true;
				uncoveredCardsArray[mArrayIndex] = true;
			}
			mSecondPicIndex = mArrayIndex;
			mGameState = EightCardGame.STATE_TURN_START;
			// Every second card counts one move, match or not.
			mMoves++;
			scoreText.setText("Moves: " + mMoves);

			// The game ends only when every card is in a found pair.
			for (boolean uncovered : uncoveredCardsArray)
			{
				if (!uncovered) return;
			}
			// Not cancelable: Back cannot close it, so the player must pick one of the three
			// buttons.
			new AlertDialog.Builder(FourCardGame.this)
			.setMessage("Total Moves: " + mMoves)
			.setCancelable(false)
			.setIcon(android.R.drawable.ic_menu_info_details)
			.setTitle("Finished!")
			.setPositiveButton("Play Again!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Deals afresh in place, just as choosing this board's own size does.
					FourCardGame.this.onCreate(null);
				}
			})
			.setNeutralButton("Submit High Score", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(FourCardGame.this, EnterScoreActivity.class);
					// EnterScoreActivity reads this extra and submits it.
					intent.putExtra("Moves", mMoves);
					startActivity(intent);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			})
			.show();
		}
	}

	// The boards share one high-score filter, so this board sets its grid type whenever it comes
	// to the front.
	@Override
	protected void onResume() {
		super.onResume();
		TJCHighScoresFilter.getSharedInstance(this).setFilter(0, GRID_TYPE);
	}

	@Override
	protected void onDestroy() {
		// Releases the Tapjoy instances that this activity looked up.
		TapjoyHighScores.getTapjoyHighScoresInstance(this).finalize();
		TapjoyOffers.getTapjoyOffersInstance().finalize();
		TapjoyVirtualGoods.getTapjoyVirtualGoodsInstance(this).finalize();
		TapjoyConnect.getTapjoyConnectInstance(this).finalize();
		super.onDestroy();
	}
}
