package com.nordazo.SpongebobMemory;

/**
 * Activity for the 6x6 memory game: 36 cards showing 18 pictures, played as FourCardGame plays.
 */
public class SixCardGame extends FourCardGame
{
	public SixCardGame()
	{
		// The layout must hold Card1 to Card36 and Pic1 to Pic36.
		super(6, R.layout.game_layout_6, "6x6");
	}
}
