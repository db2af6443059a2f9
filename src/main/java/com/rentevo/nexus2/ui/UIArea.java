package com.rentevo.nexus2.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * A control's box on the screen, its status (0 at rest) and whether it is hidden. Controls are
 * drawn on the canvas or in GL and receive the touches of the controller that holds them.
 */
public abstract class UIArea {

	public int x;
	public int y;
	public int width;
	public int height;

	public int status;
	public boolean isHide;

	public void setPosition(int _x, int _y, int _width, int _height) {
		x = _x;
		y = _y;
		width = _width;
		height = _height;
	}

	public void setIsHide(boolean _isHide) {
		isHide = _isHide;
	}

	/** True inside the box, edges included. */
	public boolean pointInArea(int _x, int _y) {
		return x <= _x && _x <= x + width && y <= _y && _y <= y + height;
	}

	public abstract void initialize();

	public abstract void onDraw(Canvas canvas);

	public abstract void onDraw(GL10 gl);

	public abstract void setGLTexturPlane(GL10 gl);

	public abstract boolean onTouchEvent(MotionEvent event);

	public abstract void releaseAll();
}
