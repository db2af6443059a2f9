/*
 * Splits a 480x55 strip at the top of the screen into ten equal slots. Each slot is drawn on a
 * Canvas as a rectangle with a label from "num 1" to "num 10", and a touch in a slot becomes key
 * code 49 plus the slot index. pointInSlot does the hit test, and its -99 result makes
 * onTouchEvent clear status and report the touch as not handled.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UICheatKey extends UIArea
{	
	private final int NUMBER_OF_SLOT = 10;
	private int slotUnitSize;
	
	/*
	 * enhanced keypad generate class
	 */
	public void initialize()
	{
		setPosition(0, 0, 480, 55);
				
		// 480 / 10 gives 48-pixel slots; for other widths, integer division leaves any remainder
		// uncovered at the right edge.
		slotUnitSize = width / NUMBER_OF_SLOT;
	}
	
	public void onDraw(Canvas _canvas)
	{			
		UIGraphics.setCanvas(_canvas);
		
		for (int i=0;i<NUMBER_OF_SLOT;i++)
		{
			UIGraphics.drawRect(x + slotUnitSize*i, y, slotUnitSize, height, 0xffff0000);
			UIGraphics.drawString("num "+(i+1), x + slotUnitSize*i+1, y+10, 10, 0xffff0000, 20);
		}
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
		
		int slotNum = pointInSlot(_x, _y);
		
		if(slotNum == -99)
		{
			status = 0;
			return false;
		}
		
		int _keycode = 49 + slotNum;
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
	
	public int pointInSlot(int _x, int _y)
	{
		// A hidden strip takes no touches, returning the same -99 as a miss.
		if(isHide)
			return -99;
		
		if(y <= _y && y+height >= _y)
		{
			for (int i=0;i<NUMBER_OF_SLOT;i++)
				if(x + slotUnitSize*i <= _x && x + slotUnitSize*i + slotUnitSize >= _x)
				{
					return i;
				}
		}
		
		return -99;
	}
	
	public void releaseAll() 
	{
	}
}
