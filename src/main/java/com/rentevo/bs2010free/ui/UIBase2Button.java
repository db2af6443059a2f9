/*
 * A press-only button near the bottom centre that sends a key code chosen by the base mode: 50 in
 * BASE_MODE_STEAL and 49 otherwise. initialize places the 56x56 area and loads the two runner
 * images. setGLTexturPlane, called afterwards with a GL context, positions and builds the texture
 * plane. onDraw(GL10) draws it only while status is 1, and releaseAll frees it.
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

public class UIBase2Button extends UIArea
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
		
		// width / 2 - 27 roughly centres the 56-pixel box. Using 78 instead of 56 lifts it 22
		// pixels above the two side base buttons.
		setPosition(UIControllerView.width / 2 - 27, UIControllerView.height - 127 - 78, 56, 56);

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
		if(status == 1)
		{
			glImage.draw(gl, status);
		}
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
		
		// The mode is read on every touch, so setBaseMode takes effect on the next event. If the
		// mode changes between down and up, the release carries a different code from the press.
		if(baseMode == BS2010UIControllerView.BASE_MODE_STEAL)
			_keycode = 50;
		else
			_keycode = 49;
		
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
