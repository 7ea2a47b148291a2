/*
 * Runs an 8x8 memory matching game as an Android activity: onCreate builds a 64-card board,
 * initPics picks the 32 pictures in random order, randomizeCardPics deals each picture onto
 * exactly two cards, and every card view gets an onClickHandler. Taps go through a two-state turn
 * machine kept in mGameState, mFirstPicIndex and mSecondPicIndex, which flips cards face up and
 * down, records matched pairs in uncoveredCardsArray and counts moves. When every card is matched,
 * a dialog offers a replay (which reruns onCreate), score submission through EnterScoreActivity,
 * or cancel. The options menu switches board size, shows high scores or opens a store search, and
 * a banner ad view is added to the layout at start-up. initPics must run before randomizeCardPics,
 * and both must run before the card views read picCardsArray.
 */
package com.nordazo.SpongebobMemory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.highScores.TJCHighScoresFilter;
import com.tapjoy.highScores.TapjoyHighScores;
import com.tapjoy.offers.TapjoyOffers;
import com.tapjoy.virtualgoods.TapjoyVirtualGoods;

import java.util.Hashtable;
import java.util.Random;

/**
 * Besides being the game screen, the activity is its own Mobclix ad listener; those callbacks at
 * the bottom only return fixed strings or log.
 */
public class EightCardGame extends Activity implements MobclixAdViewListener{

	/**
	 * The turn state alternates between these two values: a tap in STATE_TURN_START reveals the
	 * first card of a pair, and a tap in STATE_TURN_SECOND reveals the second card, scores the
	 * move and switches back.
	 */
	public static final int STATE_TURN_START = 1;
	public static final int STATE_TURN_SECOND = 2;
	/**
	 * These grid constants, VIEW_HS and GET_MORE also serve as menu item ids in
	 * onCreateOptionsMenu and onOptionsItemSelected, so the five values must stay distinct.
	 */
	public static final int GRID_TYPE_4 = 1;
	public static final int GRID_TYPE_6 = 2;
	public static final int GRID_TYPE_8 = 3;
	public static final int VIEW_HS = 4;
	public static final int GET_MORE = 5;

	/**
	 * Holds the most recent "Finished!" dialog; a new one is created from mBuilder each time a
	 * game ends.
	 */
	public AlertDialog mLevelAlertDialog;
	private TextView scoreText;

	/**
	 * Every array size below is derived from this value: 8*8 = 64 cards and 64/2 = 32 picture
	 * pairs. A change here must keep the layout's Card/Pic ids, the explicit setup in onCreate and
	 * the click switch in onClickHandler.
	 */
	private int cardsInRow = 8;
	/**
	 * Face-down card views, indexed 0..63 in the same order as the Card1..Card64 layout ids;
	 * mCards[i] and mPics[i] cover the same board slot.
	 */
	private CustomDrawableView[] mCards = new CustomDrawableView[cardsInRow*cardsInRow];
	private CustomDrawableView mTitleView;
	/**
	 * Face-up picture views, one per slot; showing a card means making mPics[i] visible and
	 * mCards[i] invisible, and hiding it does the reverse.
	 */
	private CustomDrawableView[] mPics = new CustomDrawableView[cardsInRow*cardsInRow];
	/**
	 * Zero-based index of the card last tapped, set by the switch in onClickHandler; an id the
	 * switch does not list leaves the previous value in place.
	 */
	private int mArrayIndex;
	private Toast mToast;
	/**
	 * Size of the picture pool that initPics fills; it must be at least cardsInRow*cardsInRow/2
	 * (32 here). Otherwise initPics runs out of unused pictures and its retry loop never ends, and
	 * randomizeCardPics would index past the end of picCounterArray.
	 */
	public final static int NUM_PICS = 32;
	/**
	 * The 32 drawable ids chosen for this game, filled by initPics and read by randomizeCardPics.
	 */
	private int[] picArray = new int[cardsInRow*cardsInRow/2];
	/**
	 * Drawable id shown on each of the 64 slots; two slots match exactly when they hold the same
	 * id here.
	 */
	private int[] picCardsArray = new int[cardsInRow*cardsInRow];
	/**
	 * True for every slot whose pair has been found. randomizeCardPics sets all entries to false,
	 * and the click handler unboxes them, so the deal must happen before any card can be tapped.
	 */
	private Boolean[] uncoveredCardsArray = new Boolean[cardsInRow*cardsInRow];
	/**
	 * Current turn state, either STATE_TURN_START or STATE_TURN_SECOND.
	 */
	private int mGameState;
	/**
	 * Slot revealed by the first tap of the current or last turn; it starts at 0, so the first tap
	 * of a game harmlessly re-covers slot 0.
	 */
	private int mFirstPicIndex;
	/**
	 * Slot revealed by the second tap of the last turn. The next first tap flips it and
	 * mFirstPicIndex back face down unless they were matched.
	 */
	private int mSecondPicIndex;	
	/**
	 * Scratch counter shared by initPics (how often each pool picture was chosen) and
	 * randomizeCardPics (how often each chosen picture was dealt); each method zeroes it before
	 * use.
	 */
	private int[] picCounterArray = new int[NUM_PICS];
	/**
	 * Full pool of NUM_PICS drawable ids, written in a fixed order by initPics before the random
	 * pick.
	 */
	private int[] picTempArray = new int[NUM_PICS];
	/**
	 * Number of completed turns (pairs of taps) in the current game, shown in scoreText and in the
	 * end dialog.
	 */
	private int mMoves;
	private AlertDialog.Builder mBuilder;
	/**
	 * Label for this board size, written into slot 0 of the shared high-score filter in onCreate
	 * and in onResume.
	 */
	private String GRID_TYPE = "8x8";
	private MMAdView adview_banner;
	private FrameLayout baseLayout;
	private RelativeLayout baseRelLayout;

	/**
	 * Adds five plain menu entries whose ids are the constants above; returning true lets the menu
	 * be shown.
	 */
	public boolean onCreateOptionsMenu (Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, VIEW_HS, Menu.NONE, "View High Scores");
		menu.add(Menu.NONE, GET_MORE, Menu.NONE, "More Memory Themes");
		menu.add(Menu.NONE, GRID_TYPE_4, Menu.NONE, "4x4");
		menu.add(Menu.NONE, GRID_TYPE_6, Menu.NONE, "6x6");
		menu.add(Menu.NONE, GRID_TYPE_8, Menu.NONE, "8x8");
		return true;
	}

	/**
	 * Dispatches on the menu item id and reports whether it handled the item; ids not listed fall
	 * through with handled left false.
	 */
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case VIEW_HS:
			// Shows the high-score screen with the shared filter, whose slot 0 onCreate and
			// onResume set to "8x8".
			TapjoyHighScores hs	= TapjoyHighScores.getTapjoyHighScoresInstance(EightCardGame.this);
			hs.showHighScores(EightCardGame.this, TJCHighScoresFilter.getSharedInstance(EightCardGame.this)); 
			handled = true;
			break;
		case GRID_TYPE_4:
			// Switching size ends this activity and starts the activity for the chosen size, so
			// pressing back does not return to this board.
			finish();
			Intent intent_4 = new Intent(EightCardGame.this, FourCardGame.class);
			startActivity(intent_4);
			handled = true;
			break;
		case GRID_TYPE_6:
			finish();
			Intent intent_6 = new Intent(EightCardGame.this, SixCardGame.class);
			startActivity(intent_6);
			handled = true;
			break;
		case GRID_TYPE_8:
			// Choosing the current size restarts the game in place: onCreate inflates a fresh
			// layout, reselects and redeals the pictures, and resets the turn state and move
			// count.
			onCreate(null);
			handled = true;
			break;
		case GET_MORE: 
			// Opens a store search URI through an ACTION_VIEW intent, leaving the device to choose
			// the app that handles it.
			Intent gameSearch = new Intent("android.intent.action.VIEW",
					Uri.parse("http://market.android.com/search?q=pub:\"Sample Studio\""));
			startActivity(gameSearch);
			handled = true;
			break;
		}
		return handled;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Also reached with a null bundle from the menu and from the "Play Again!" button, so
		// everything below must be safe to run again on a live activity.
		super.onCreate(savedInstanceState);

		//Ad request metadata
		Hashtable<String,String> metadata = new Hashtable<String,String>();

		// These metadata values go only into the banner ad request built below.
		metadata.put("age", "12");
		metadata.put("gender", "female");
		metadata.put("income", "30000");

		// Make sure to send your keywords as one string, separated with commas, and not an array of strings.
		metadata.put("keywords", "cute, fun, pictures, music, ringtones");		
		// The game layout is inflated first so the base views and the later card and picture ids
		// can be found.
		setContentView(R.layout.game_layout_8);

		//Preparing base_layout
		baseRelLayout = (RelativeLayout)findViewById(R.id.baseRel_layout);
		baseLayout = (FrameLayout)findViewById(R.id.base_layout);

		// placing banner ad at the bottom
		adview_banner = new MMAdView(this, "YOUR_MM_APID", 61, metadata, false);
		adview_banner.setVerticalScrollBarEnabled(false);
		adview_banner.setHorizontalScrollBarEnabled(false);
		RelativeLayout.LayoutParams adview_banner_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		adview_banner_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adview_banner_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adview_banner_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		adview_banner.setLayoutParams(adview_banner_params);
		baseRelLayout.addView(adview_banner);

		// From here the frame from the inflated layout is the content view, so the scoreText,
		// card, picture and title lookups below find only views inside base_layout.
		setContentView(baseLayout);

		// Width of the default display in pixels, used below to size the cards and passed to each
		// card's shader.
		int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		int index = 0;

		// These resets matter when onCreate runs again for a new game, since the old values would
		// otherwise carry over.
		mGameState = STATE_TURN_START;
		mFirstPicIndex = 0;
		mSecondPicIndex = 0;
		mMoves = 0;

		
		// One builder is kept and reused for each end-of-game dialog.
		mBuilder = new AlertDialog.Builder(this);		

		//populate the leaderboard filter
		TapjoyConnect.getTapjoyConnectInstance(EightCardGame.this);
		TapjoyHighScores.getTapjoyHighScoresInstance(EightCardGame.this);
		TJCHighScoresFilter hsFilter	= TJCHighScoresFilter.getSharedInstance(EightCardGame.this);		

		//set the Grid Type filter to the GRID_TYPE string
		// Filter slot 0 carries the grid type, so any submitted score is filed under "8x8".
		hsFilter.setFilter(0, GRID_TYPE);

		int margin = 2;
		// Divides the width minus five margins across eight cards; for example, a 480-pixel-wide
		// screen gives (480 - 10) / 8 = 58 pixels, since integer division drops the remainder.
		int bmp_size = (screenWidth-margin*5)/cardsInRow;

		// initPics fills picArray, which randomizeCardPics copies from, and the deal fills
		// picCardsArray, which each setBackgroundResource call below reads, so this order is
		// required.
		initPics();
		randomizeCardPics();

		//Add score text
		scoreText = (TextView) findViewById(R.id.textScore);
		// Resets the visible move count for a new game.
		scoreText.setText("Moves: 0");

		// Each block of lines below wires slot i to CardN and PicN with N = i + 1: the card view
		// gets the same bounds and shader, its own click listener, and the picture view gets the
		// drawable dealt to that slot. The order inside a block changes from slot 3 on but has no
		// effect on the result.
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card1);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic1);
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card2);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic2);
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card3);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic3);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card4);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic4);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card5);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic5);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card6);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic6);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card7);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic7);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card8);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic8);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card9);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic9);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card10);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic10);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card11);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic11);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card12);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic12);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card13);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic13);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card14);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic14);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card15);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic15);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card16);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic16);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card17);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic17);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card18);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic18);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card19);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic19);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card20);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic20);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card21);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic21);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card22);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic22);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card23);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic23);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card24);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic24);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card25);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic25);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card26);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic26);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card27);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic27);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card28);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic28);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card29);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic29);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card30);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic30);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card31);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic31);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card32);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic32);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card33);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic33);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card34);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic34);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card35);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic35);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card36);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic36);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card37);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic37);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card38);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic38);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card39);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic39);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card40);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic40);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card41);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic41);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card42);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic42);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card43);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic43);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card44);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic44);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card45);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic45);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card46);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic46);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card47);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic47);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card48);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic48);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card49);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic49);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card50);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic50);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card51);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic51);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card52);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic52);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card53);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic53);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card54);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic54);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card55);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic55);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card56);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic56);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card57);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic57);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card58);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic58);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card59);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic59);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card60);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic60);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card61);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic61);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card62);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic62);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card63);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic63);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		index++;
		mCards[index] = (CustomDrawableView) findViewById(R.id.Card64);
		mPics[index] = (CustomDrawableView) findViewById(R.id.Pic64);
		mCards[index].setBounds(margin,margin,bmp_size,bmp_size);
		mCards[index].setLinearShader(screenWidth, 0.5f);
		mCards[index].setOnClickListener(new onClickHandler());
		mPics[index].setBackgroundResource(picCardsArray[index]);
		// While this activity is in front, the hardware volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The title view is looked up after the switch to baseLayout, so it must also sit inside
		// base_layout.
		mTitleView = (CustomDrawableView) findViewById(R.id.title);
		mTitleView.clearDrawable();

		
	}

	/**
	 * Deals the 32 chosen pictures onto the 64 slots by rejection sampling. For each slot it draws
	 * a random picture index until it hits one dealt fewer than two times. With 64 slots and a cap
	 * of two per picture, every picture ends up on exactly two slots. Later slots may need many
	 * redraws because most pictures are already full.
	 */
	public void randomizeCardPics()
	{
		int val;
		Random rand = new Random();
		Boolean flag = true;

		//reset picture counter array
		for (int i=0; i<cardsInRow*cardsInRow/2;i++)
		{
			picCounterArray[i] = 0;
		}

		for (int i=0; i<cardsInRow*cardsInRow;i++)
		{

			// Every slot starts the new game unmatched.
			uncoveredCardsArray[i] = false;	
			flag = true;
			Log.i("Pics", "a " + i);
			while (flag)
			{
				// Logs the slot's old value from the previous deal, since the assignment comes
				// later in the loop.
				Log.i("Pics", "pic array element for " + (i) + " " + picCardsArray[i]);
				val = rand.nextInt(cardsInRow*cardsInRow/2);
				// each picture may be placed on at most two cards
				if (picCounterArray[val]<2)
				{
					// Stores the drawable id rather than the index val, so matches are checked by
					// comparing resource ids.
					picCardsArray[i] = picArray[val];

					picCounterArray[val]++;
					flag = false;
				}

			}
		}


		// Writes the final deal to the log, one line per slot.
		for (int i=0; i<cardsInRow*cardsInRow;i++)
		{
			Log.i("Pics", "Idx " + i + " " +picCardsArray[i]);
		}
	}


	/**
	 * Chooses which pool pictures this game uses and in what order. It loads all NUM_PICS drawable
	 * ids into picTempArray, then for each of the cardsInRow*cardsInRow/2 entries of picArray
	 * draws random pool indices until it finds an unused one. Because both counts are 32 here,
	 * picArray ends up holding every pool picture exactly once in random order.
	 */
	public void initPics()
	{
		int tempInt = 0;
		int val;
		Random rand = new Random();
		Boolean flag = true;

		// Exactly 32 entries are written, indices 0 to 31; the last one does not advance tempInt,
		// so the array is filled exactly.
		picTempArray[tempInt++] = R.drawable.don;
		picTempArray[tempInt++] = R.drawable.doodle_bob;
		picTempArray[tempInt++] = R.drawable.fat_frog;
		picTempArray[tempInt++] = R.drawable.lobster_1;
		picTempArray[tempInt++] = R.drawable.lou;
		picTempArray[tempInt++] = R.drawable.one_eye_1;
		picTempArray[tempInt++] = R.drawable.poppy_puff;
		picTempArray[tempInt++] = R.drawable.sandy;
		picTempArray[tempInt++] = R.drawable.snail_1;
		picTempArray[tempInt++] = R.drawable.sponge_dad;
		picTempArray[tempInt++] = R.drawable.spongebob_1;
		picTempArray[tempInt++] = R.drawable.spongebob_2;
		picTempArray[tempInt++] = R.drawable.spongebob_3;
		picTempArray[tempInt++] = R.drawable.squidward;
		picTempArray[tempInt++] = R.drawable.squirrel_1;
		picTempArray[tempInt++] = R.drawable.weightlift;
		picTempArray[tempInt++] = R.drawable.oldman_new;
		picTempArray[tempInt++] = R.drawable.bubble_new;
		picTempArray[tempInt++] = R.drawable.scooter_new;
		picTempArray[tempInt++] = R.drawable.pat_boy_new;
		picTempArray[tempInt++] = R.drawable.pat_bob_new_2;
		picTempArray[tempInt++] = R.drawable.group_new;
		picTempArray[tempInt++] = R.drawable.plankton_new;
		picTempArray[tempInt++] = R.drawable.alien_new;
		picTempArray[tempInt++] = R.drawable.krab_new;
		picTempArray[tempInt++] = R.drawable.pearl_new;
		picTempArray[tempInt++] = R.drawable.pat_new_sundae;
		picTempArray[tempInt++] = R.drawable.pat_bob_new;
		picTempArray[tempInt++] = R.drawable.jelly_new;
		picTempArray[tempInt++] = R.drawable.sandy_2;
		picTempArray[tempInt++] = R.drawable.bob_new_2;
		picTempArray[tempInt] = R.drawable.bob_new_1;

		Log.i("Pics", "Hi");

		//reset pic counter array
		for (int i=0; i<NUM_PICS;i++)
		{
			// Clears every pool counter, since randomizeCardPics used the same array during the
			// previous game.
			picCounterArray[i] = 0;
		}

		// Each pass redraws until it gets an unused pool index. For example, once 31 pictures are
		// taken, only 1 of the 32 possible draws succeeds, so the last pass averages 32 tries.
		for (int i=0; i<cardsInRow*cardsInRow/2;i++)
		{
			flag = true;
			while (flag)
			{
				val = rand.nextInt(NUM_PICS);

				// pick each picture only once
				if (picCounterArray[val]<1)
				{

					picArray[i] = picTempArray[val];

					picCounterArray[val]++;
					flag = false;
				}

			}
		}


		// Writes the chosen picture ids to the log.
		for (int i=0; i<cardsInRow*cardsInRow/2;i++)
		{
			Log.i("Pics", "K " + i + " pic element " + picArray[i] );
		}


	}


	/**
	 * Each card gets its own instance, but the class holds no state: every tap reads and writes
	 * the activity's fields. Input arrives on the UI thread, so taps are handled one at a time.
	 */
	private class onClickHandler implements View.OnClickListener
	{
		/**
		 * First maps the tapped view to its slot index, then advances the turn state machine.
		 */
		public void onClick(View v)

		{
			// Assumed true on a second tap and cleared if any slot is still unmatched.
			Boolean gameOver;

			// Turns a view id into a zero-based slot: CardN gives N - 1, for example Card10 gives
			// 9. The number in each log call is only a label and does not match the slot.
			switch(v.getId()){

			case R.id.Card1:	

				Log.i("Butt", "1");
				mArrayIndex = 0;

				break;
			case R.id.Card2:

				Log.i("Butt", "2");
				mArrayIndex = 1;

				break;
			case R.id.Card3:

				Log.i("Butt", "3");
				mArrayIndex = 2;		
				break;

			case R.id.Card4:

				Log.i("Butt", "4");
				mArrayIndex = 3;
				break;

			case R.id.Card5:

				Log.i("Butt", "5");
				mArrayIndex = 4;
				break;
			case R.id.Card6:
				Log.i("Butt", "6");
				mArrayIndex = 5;
				break;
			case R.id.Card7:
				Log.i("Butt", "7");
				mArrayIndex = 6;
				break;
			case R.id.Card8:
				Log.i("Butt", "8");				
				mArrayIndex = 7;
				break;
			case R.id.Card9:
				Log.i("Butt", "1");
				mArrayIndex = 8;
				break;
			case R.id.Card10:
				Log.i("Butt", "2");
				mArrayIndex = 9;
				break;
			case R.id.Card11:

				Log.i("Butt", "3");
				mArrayIndex = 10;		
				break;
			case R.id.Card12:
				Log.i("Butt", "4");
				mArrayIndex = 11;
				break;

			case R.id.Card13:

				Log.i("Butt", "5");
				mArrayIndex = 12;
				break;
			case R.id.Card14:

				Log.i("Butt", "6");
				mArrayIndex = 13;
				break;
			case R.id.Card15:
				Log.i("Butt", "7");
				mArrayIndex = 14;
				break;
			case R.id.Card16:
				Log.i("Butt", "8");				
				mArrayIndex = 15;
				break;
			case R.id.Card17:
				Log.i("Butt", "1");
				mArrayIndex = 16;
				break;
			case R.id.Card18:
				Log.i("Butt", "2");
				mArrayIndex = 17;
				break;
			case R.id.Card19:

				Log.i("Butt", "3");
				mArrayIndex = 18;		
				break;
			case R.id.Card20:
				Log.i("Butt", "4");
				mArrayIndex = 19;
				break;

			case R.id.Card21:

				Log.i("Butt", "5");
				mArrayIndex = 20;
				break;
			case R.id.Card22:

				Log.i("Butt", "6");
				mArrayIndex = 21;
				break;
			case R.id.Card23:
				Log.i("Butt", "7");
				mArrayIndex = 22;
				break;
			case R.id.Card24:
				Log.i("Butt", "8");				
				mArrayIndex = 23;
				break;

			case R.id.Card25:
				Log.i("Butt", "1");
				mArrayIndex = 24;
				break;
			case R.id.Card26:
				Log.i("Butt", "2");
				mArrayIndex = 25;
				break;
			case R.id.Card27:

				Log.i("Butt", "3");
				mArrayIndex = 26;		
				break;
			case R.id.Card28:
				Log.i("Butt", "4");
				mArrayIndex = 27;
				break;

			case R.id.Card29:

				Log.i("Butt", "5");
				mArrayIndex = 28;
				break;
			case R.id.Card30:

				Log.i("Butt", "6");
				mArrayIndex = 29;
				break;
			case R.id.Card31:
				Log.i("Butt", "7");
				mArrayIndex = 30;
				break;
			case R.id.Card32:
				Log.i("Butt", "8");				
				mArrayIndex = 31;
				break;

			case R.id.Card33:

				Log.i("Butt", "5");
				mArrayIndex = 32;
				break;
			case R.id.Card34:

				Log.i("Butt", "6");
				mArrayIndex = 33;
				break;
			case R.id.Card35:
				Log.i("Butt", "7");
				mArrayIndex = 34;
				break;
			case R.id.Card36:
				Log.i("Butt", "8");				
				mArrayIndex = 35;
				break;

			case R.id.Card37:
				Log.i("Butt", "1");
				mArrayIndex = 36;
				break;
			case R.id.Card38:

				Log.i("Butt", "2");
				mArrayIndex = 37;
				break;
			case R.id.Card39:
				Log.i("Butt", "3");
				mArrayIndex = 38;
				break;
			case R.id.Card40:
				Log.i("Butt", "4");				
				mArrayIndex = 39;
				break;

			case R.id.Card41:

				Log.i("Butt", "5");
				mArrayIndex = 40;		
				break;
			case R.id.Card42:
				Log.i("Butt", "6");
				mArrayIndex = 41;
				break;

			case R.id.Card43:

				Log.i("Butt", "7");
				mArrayIndex = 42;
				break;
			case R.id.Card44:
				Log.i("Butt", "8");
				mArrayIndex = 43;
				break;

			case R.id.Card45:
				Log.i("Butt", "1");
				mArrayIndex = 44;
				break;
			case R.id.Card46:
				Log.i("Butt", "2");
				mArrayIndex = 45;
				break;
			case R.id.Card47:

				Log.i("Butt", "3");
				mArrayIndex = 46;
				break;
			case R.id.Card48:
				Log.i("Butt", "4");				
				mArrayIndex = 47;
				break;

			case R.id.Card49:

				Log.i("Butt", "5");
				mArrayIndex = 48;
				break;
			case R.id.Card50:

				Log.i("Butt", "6");
				mArrayIndex = 49;
				break;
			case R.id.Card51:

				Log.i("Butt", "7");
				mArrayIndex = 50;
				break;
			case R.id.Card52:
				Log.i("Butt", "8");				
				mArrayIndex = 51;
				break;

			case R.id.Card53:
				Log.i("Butt", "1");
				mArrayIndex = 52;		
				break;
			case R.id.Card54:
				Log.i("Butt", "2");
				mArrayIndex = 53;
				break;

			case R.id.Card55:

				Log.i("Butt", "3");
				mArrayIndex = 54;
				break;
			case R.id.Card56:
				Log.i("Butt", "4");
				mArrayIndex = 55;
				break;

			case R.id.Card57:
				Log.i("Butt", "5");
				mArrayIndex = 56;
				break;
			case R.id.Card58:
				Log.i("Butt", "6");				
				mArrayIndex = 57;
				break;

			case R.id.Card59:
				Log.i("Butt", "7");
				mArrayIndex = 58;
				break;
			case R.id.Card60:
				Log.i("Butt", "8");
				mArrayIndex = 59;
				break;
			case R.id.Card61:

				Log.i("Butt", "1");
				mArrayIndex = 60;		
				break;
			case R.id.Card62:
				Log.i("Butt", "2");
				mArrayIndex = 61;
				break;

			case R.id.Card63:

				Log.i("Butt", "3");
				mArrayIndex = 62;
				break;
			case R.id.Card64:

				Log.i("Butt", "4");
				mArrayIndex = 63;
				break;
			// An unlisted id leaves mArrayIndex from the previous tap, and the turn logic below
			// still runs with that slot.
			default:
				break;

			}


			Log.i("vis","Touched " + mArrayIndex);
			// A mismatched pair stays face up after the second tap so the player can see it, and
			// it is only covered here at the start of the next turn.
			if (mGameState == STATE_TURN_START)
			{
				// Only slots that were not matched are flipped back; a matched pair was marked in
				// uncoveredCardsArray and stays face up.
				if (!uncoveredCardsArray[mFirstPicIndex])
				{
					mPics[mFirstPicIndex].setVisibility(View.INVISIBLE);
					mCards[mFirstPicIndex].setVisibility(View.VISIBLE);
				}
				if (!uncoveredCardsArray[mSecondPicIndex])
				{
					mPics[mSecondPicIndex].setVisibility(View.INVISIBLE);
					mCards[mSecondPicIndex].setVisibility(View.VISIBLE);
				}

				// Reveals the newly tapped card and remembers it as the first of the pair.
				mPics[mArrayIndex].setVisibility(View.VISIBLE);
				mCards[mArrayIndex].setVisibility(View.INVISIBLE);
				mFirstPicIndex = mArrayIndex;

				mGameState = STATE_TURN_SECOND;

			} else if (mGameState == STATE_TURN_SECOND)
			{

				// Starts as true and is cleared by the scan below if any slot remains unmatched.
				gameOver = true;

				mPics[mArrayIndex].setVisibility(View.VISIBLE);
				mCards[mArrayIndex].setVisibility(View.INVISIBLE);

				// Compares the drawable ids dealt to the two slots. For example, if slot 2 and
				// slot 9 both hold the same picture id, both are marked matched. Otherwise slot 9
				// is remembered and both are covered on the next tap.
				if (picCardsArray[mArrayIndex] != picCardsArray[mFirstPicIndex])
				{
					mSecondPicIndex = mArrayIndex;

				}
				else
				{		
					uncoveredCardsArray[mFirstPicIndex] = true;
					uncoveredCardsArray[mArrayIndex] = true;
					// mSecondPicIndex is set in both branches, so the next first tap always knows
					// which second card to check.
					mSecondPicIndex = mArrayIndex;
				}	

				

				// Each second tap counts as one move, whether or not it made a match.
				mGameState = STATE_TURN_START;
				mMoves++;

				scoreText.setText("Moves: " + mMoves);

				//Go through the uncovered cards to see if game over	
				for (int i=0;i<cardsInRow*cardsInRow;i++)
				{
					if (!uncoveredCardsArray[i])
					{
						gameOver = false;
					}
				}

				if (gameOver)
				{
					// Because setCancelable(false) is set, the back key cannot dismiss the dialog,
					// so the player must choose one of the three buttons.
					mBuilder.setMessage("Total Moves: " + mMoves)
					.setCancelable(false)
					.setIcon(android.R.drawable.ic_menu_info_details)
					.setTitle("Finished!")
					.setPositiveButton("Play Again!", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Starts a new game in the same activity by rerunning onCreate, which
							// redeals and resets the move count.
							EightCardGame.this.onCreate(null);
						}
					})
					.setNeutralButton("Submit High Score", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
							Intent intent = new Intent(EightCardGame.this,EnterScoreActivity.class);
							// The score activity receives the move count under the extra key
							// "Moves".
							intent.putExtra("Moves", mMoves);
							EightCardGame.this.startActivity(intent);
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						// Dismissing leaves the finished board on screen; a new game can still be
						// started from the menu.
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});

					mLevelAlertDialog = mBuilder.create();
					mLevelAlertDialog.show();	
				}

			}	
			Log.i("vis","SecondTurn");	
		}
	}




	/**
	 * Fixed keywords returned to the Mobclix view through the listener interface; they are
	 * separate from the metadata keywords sent with the banner in onCreate.
	 */
	@Override
	public String keywords() {
		return "puppies, animals, android apps, free downloads";
	}


	/**
	 * Fixed query string returned to the Mobclix view.
	 */
	@Override
	public String query() {
		return "query";
	}


	/**
	 * Only logs; a loaded ad does not change the game state.
	 */
	@Override
	public void onSuccessfulLoad(MobclixAdView adView) {
		Log.v("Mobclix", "The ad request was successful!");

	}


	/**
	 * Only logs the error code; the game runs the same whether or not an ad loads.
	 */
	@Override
	public void onFailedLoad(MobclixAdView adView, int errorCode) {
		Log.v("MobclixAdvertisingView", "The ad request failed with error code: " + errorCode);

	}

	// The boards share one high-score filter, so this board sets its grid type again whenever it
	// comes back to the front.
	@Override
	protected void onResume() {
		super.onResume();
		TJCHighScoresFilter.getSharedInstance(EightCardGame.this).setFilter(0, GRID_TYPE);
	}

	/**
	 * Calls finalize on each of the four Tapjoy singletons used by this app before the activity is
	 * torn down by super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		// retrieve the TapjoyHighScores instance and call its finalize
		TapjoyHighScores.getTapjoyHighScoresInstance(this).finalize();
		TapjoyOffers.getTapjoyOffersInstance().finalize();
		TapjoyVirtualGoods.getTapjoyVirtualGoodsInstance(this).finalize();	
		TapjoyConnect.getTapjoyConnectInstance(this).finalize();
		super.onDestroy();
		
	}

	/**
	 * Only logs the string the custom ad returned when touched.
	 */
	@Override
	public void onCustomAdTouchThrough(MobclixAdView adView, String str) {
		Log.v("MobclixAdvertisingView", "The custom ad responded with '" + str + "' when touched!");
	}

	/**
	 * Always returns false to the Mobclix view that asks.
	 */
	@Override
	public boolean shouldTouchThrough(MobclixAdView adView) {
		return false;
	}

}
