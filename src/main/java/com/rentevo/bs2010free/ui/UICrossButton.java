/*
 * A 56x56 button near the lower right that sends key code -16 to the shared renderer: 2 on
 * ACTION_DOWN and 3 on ACTION_UP or ACTION_OUTSIDE. Unlike the base buttons, it is drawn on every
 * frame. initialize must run before setGLTexturPlane, which uses the padding and images it
 * prepares. releaseAll drops the plane.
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

public class UICrossButton extends UIArea
{
	private UITexturePlane glImage;
	
	private int leftPadding;
	private int topPadding;
	
	public void initialize()
	{
		Bitmap[] buttonImg = new Bitmap[2];
		buttonImg[0] = UIGraphics.createImage("ui/cross.png");
		buttonImg[1] = UIGraphics.createImage("ui/cross_effect.png");
		
		// The box sits 150 pixels in from the right edge and 67 pixels below the row at height -
		// 127.
		setPosition(UIControllerView.width - 150, UIControllerView.height - 127 + 67, 56, 56);

		// Centring is based on cross.png alone, so cross_effect.png is assumed to share its size.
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
		// status is 0 at rest and 1 while pressed, matching the two entries of the image array,
		// cross and cross_effect.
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
		
		int _keycode = -16;
		int _action = event.getAction();
		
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
