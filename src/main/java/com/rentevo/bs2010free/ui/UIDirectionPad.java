/*
 * A 150x150 four-way pad at the lower left that reports the touched quarter as key codes -1 to -4
 * to the shared renderer. The overridden setPosition derives two diagonal lines from the box.
 * getTriangle tests a touch, relative to the box, against both lines to get status 1 to 4, and
 * getDirection maps status to a key code. Status is passed to the plane's draw, and its values 0
 * to 4 line up with the default, up, down, left and right images.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIGraphics;
import com.rentevo.nexus2.ui.UITexturePlane;

import javax.microedition.khronos.opengles.GL10;

public class UIDirectionPad extends UIArea
{
	
	private int yIntercept1;
	private int yIntercept2;
	private int baseX;
	private int heightY;
	
	private boolean isUsingTouchMove;
	
	private UITexturePlane glImage;
	
	private int leftPadding;
	private int topPadding;
	
	public void releaseAll()
	{
		if(glImage != null)
		{
			glImage.releaseAll();
			glImage = null;
		}
	}
	
	public void initialize()
	{
		Bitmap[] buttonImg = new Bitmap[5];
		buttonImg[0] = UIGraphics.createImage("ui/default.png");
		buttonImg[1] = UIGraphics.createImage("ui/default_up.png");
		buttonImg[2] = UIGraphics.createImage("ui/default_down.png");
		buttonImg[3] = UIGraphics.createImage("ui/default_left.png");
		buttonImg[4] = UIGraphics.createImage("ui/default_right.png");
		
		// An x of -10 pushes part of the pad past the left screen edge.
		setPosition(-10, UIControllerView.height - 127  - 18,  150, 150);
		
		leftPadding = (width - buttonImg[0].getWidth()) / 2;
		topPadding = (height - buttonImg[0].getHeight()) / 2;
		
		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}
	
	public void setGLTexturPlane(GL10 gl)
	{
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		glImage.setPlanePosition(x+leftPadding, y+topPadding);
		glImage.initializeTexturPlane(gl);
	}
	
	public void onDraw(Canvas _canvas)
	{
	}
	
	public void onDraw(GL10 gl)
	{
		glImage.draw(gl, status);
	}
	
	
	public void setPosition(int _x, int _y, int _width, int _height)
	{
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		
		// yIntercept1 0 with slope height / width gives the line from the top-left to the
		// bottom-right corner. yIntercept2 height with the negated slope gives the line from the
		// bottom-left to the top-right corner.
		yIntercept1 = 0;
		yIntercept2 = height;
		baseX = width;
		heightY = height;
	}
	
	public void setIsUsingTouchMove(boolean _enable)
	{
		isUsingTouchMove = _enable;
	}
		
	public boolean onTouchEvent(MotionEvent event)
	{
		int _x = (int)event.getX();
		int _y = (int)event.getY();
		
		if(!pointInArea(_x, _y))
		{
				// Sliding off the pad while a direction is held sends 3 for that direction before
				// status is cleared.
				if(status != 0)
					NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);			
				status = 0;
				return false;
		}
			
		// the pad is split into four triangles by its two diagonals
		int _triangle = getTriangle(_x - x, _y - y);
		
		int _action = event.getAction();
		
		switch (_action)
		{
		case MotionEvent.ACTION_DOWN:
			status = _triangle;

			NexusGLRenderer.m_renderer.setTouchEvent(2, getDirection(status), 0);		
			
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
			NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);			
			status = 0;
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			
			// With touch moves disabled, moves are ignored and the first quarter touched stays
			// selected until release.
			if(isUsingTouchMove)
			{
				// Crossing into another quarter sends 3 for the old direction only. The new
				// direction is first sent as 2 on the next move inside that quarter, and every
				// later move there repeats 2.
				if(status != _triangle)
				{
					NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);
					
					status = _triangle;
				}
				else
				{
					NexusGLRenderer.m_renderer.setTouchEvent(2, getDirection(status), 0);
				}

			}
			break;
		}
		
		return true;
	}
	
	public int getDirection(int _status)
	{ 
		// Any status outside 1 to 4, including 0, yields key code 0.
		int _keycode = 0;
		
		switch (_status)
		{
		case 1:
			_keycode = -1;
			break;
		case 2:
			_keycode = -2;
			break;
		case 3:
			_keycode = -3;
			break;
		case 4:
			_keycode = -4;
			break;
		}
		
		return _keycode;
	}
	
	private boolean isAboveThanIntercept1(int _x, int _y)
	{
		// Integer division truncates the threshold; for example, on the 150x150 box, x 7 gives 150
		// * 7 / 150 = 7.
		int threshold = (heightY * _x / baseX) + yIntercept1;
		
		return (_y < threshold);
	}
	
	private boolean isAboveThanIntercept2(int _x, int _y)
	{
		int threshold = (-heightY * _x / baseX) + yIntercept2;
		
		return (_y < threshold);
	}
	
	private int getTriangle(int _x, int _y)
	{
		boolean above1 = isAboveThanIntercept1(_x, _y);
		boolean above2 = isAboveThanIntercept2(_x, _y);
		
		return above1 ? (above2 ? 1 : 4) : (above2 ? 3 : 2);
	}
}
