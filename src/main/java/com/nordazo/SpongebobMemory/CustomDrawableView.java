package com.nordazo.SpongebobMemory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws one rectangular shape: the card backs of the boards, painted with a
 * gradient, and the title, which draws nothing. Pictures are shown through the view's
 * background.
 */
public class CustomDrawableView extends View
{
	private ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());

	public CustomDrawableView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setBounds(int left, int top, int right, int bottom)
	{
		mDrawable.setBounds(left, top, right, bottom);
	}

	/**
	 * Paints the shape with a blue-grey gradient across the given width, mirrored at the
	 * fraction f of it.
	 */
	public void setLinearShader(int width, float f)
	{
		// The gradient runs dark to light from x 0 to width*f, then mirrors back: with width 480
		// and f 0.5 it is lightest at 240 and dark again at 480.
		mDrawable.getPaint().setShader(new LinearGradient(0, 0, width * f, 0,
				Color.rgb(0x37, 0x47, 0x4f), Color.rgb(0x90, 0xa4, 0xae), Shader.TileMode.MIRROR));
		invalidate();
	}

	/**
	 * After this, setBounds and setLinearShader must not be called, as both use the drawable.
	 */
	public void clearDrawable()
	{
		mDrawable = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (mDrawable != null) mDrawable.draw(canvas);
	}
}
