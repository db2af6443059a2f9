/*
 * Sends the fixed key code 35 to the shared renderer while its area is touched: 2 on ACTION_DOWN
 * and 3 on ACTION_UP or ACTION_OUTSIDE, with status 1 while held. initialize sets no position, and
 * nothing is drawn.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;

import javax.microedition.khronos.opengles.GL10;

public class UIPoundButton extends UIArea
{		
	/*
	 * enhanced keypad generate class
	 */
	public void initialize()
	{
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
		
		// A touch outside clears status and returns false, so the touch is reported as not
		// handled.
		if(!pointInArea(_x, _y))
		{
			status = 0;
			return false;
		}
		
		int _keycode = 35;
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
