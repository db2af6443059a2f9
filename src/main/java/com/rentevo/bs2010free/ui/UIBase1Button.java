/*
 * An on-screen button at the lower right that sends key code 51 to the shared renderer and shows
 * its runner image only while pressed. initialize loads the images and places the 56x56 area.
 * setGLTexturPlane must run after it, with a GL context, to build the plane at the centred
 * position. Touches send 2 on ACTION_DOWN and 3 on ACTION_UP or ACTION_OUTSIDE. After releaseAll,
 * glImage is null, so the button must not be drawn while pressed.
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

public class UIBase1Button extends UIArea
{
	private UITexturePlane glImage;
	
	private int leftPadding;
	private int topPadding;
	
	private int baseMode;
	
	public void setBaseMode(int _mode)
	{
		baseMode = _mode;
	}
	
	public void initialize()
	{
		Bitmap[] buttonImg = new Bitmap[2];
		buttonImg[0] = UIGraphics.createImage("ui/runner.png");
		buttonImg[1] = UIGraphics.createImage("ui/runner.png");
		
		setPosition(UIControllerView.width - 55, UIControllerView.height - 127 - 56, 56, 56);

		// The padding centres the image in the 56-pixel box: a 40-pixel image gives (56 - 40) / 2
		// = 8, and an image larger than 56 gives a negative offset that spills outside the area.
		leftPadding = (width - buttonImg[0].getWidth()) / 2;
		topPadding = (height - buttonImg[0].getHeight()) / 2;
		
		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}
	
	
	public void onDraw(Canvas _canvas)
	{
	}
	
	public void setGLTexturPlane(GL10 gl)
	{
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		glImage.setPlanePosition(x+leftPadding, y+topPadding);
		glImage.initializeTexturPlane(gl);
	}
	
	
	public void onDraw(GL10 gl)
	{
		// Drawing only at status 1 hides the button at rest, so it appears only as press feedback.
		if(status == 1)
			glImage.draw(gl, status);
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
		
		int _keycode = 0;
		int _action = event.getAction();
		
		if(baseMode == BS2010UIControllerView.BASE_MODE_STEAL)
			_keycode = 51;
		else
			_keycode = 51;
		
		if(_action == MotionEvent.ACTION_DOWN)
		{
			NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);
			status = 1;
		}
		else if(_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE)
		{
			status = 0;

			NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);			
		}
			
		return true;
	}
	
	public void releaseAll() 
	{
		if(glImage != null)
		{
			glImage.releaseAll();
			glImage = null;
		}
	}
}
