/*
 * Turns a touch anywhere in the screen area below a 55-pixel top strip into key events for the
 * shared renderer with the fixed code -5. It sends 2 on ACTION_DOWN and 3 on ACTION_UP or
 * ACTION_OUTSIDE, and holds status at 1 in between. Nothing is drawn, so both draw paths are
 * empty.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

public class UIAnyTouch extends UIArea
{
	/*
	 * enhanced keypad generate class
	 */
	
	public void initialize()
	{
		// Starting at y 55 leaves rows 0 to 55 to the strip that UICheatKey places there.
		setPosition(0, 55, UIControllerView.width, UIControllerView.height - 55);	
	}
	
	
	public void onDraw(Canvas _canvas)
	{
		
	}
	
	public void setGLTexturPlane(GL10 gl)
	{
		
	}
	
	public void onDraw(GL10 gl)
	{
	
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		int _x = (int)event.getX();
		int _y = (int)event.getY();
		
		if(!pointInArea(_x, _y))
		{
			status = 0;
			return false;
		}
		
		int _keycode = -5;
		int _action = event.getAction();
		
		if(_action == MotionEvent.ACTION_DOWN)
		{
			NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);
			status = 1;
		}
		else if(_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE)
		{
			NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);			
			status = 0;
		}
			
		return true;
	}
	
	public void releaseAll() 
	{
	}
}
