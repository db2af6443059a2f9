/*
 * Shows the logo image centred on the display through the Canvas path and does nothing in the GL
 * path. onTouchEvent returns false for every event. releaseAll recycles the bitmap and clears its
 * slot, and the null check in onDraw(Canvas) then skips drawing.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UILogoView extends UIArea
{
	private Bitmap[] buttonImg;

	public void onDraw(Canvas _canvas)
	{
		UIGraphics.setCanvas(_canvas);
		if(buttonImg[0] != null)
			UIGraphics.drawImage(buttonImg[0], NexusGLActivity.displayWidth / 2, NexusGLActivity.displayHeight / 2, 3);
	}
	
	public void onDraw(GL10 gl)
	{
		// nothing to do..
	}
	
	public void initialize()
	{
		buttonImg = new Bitmap[1];
		buttonImg[0] = UIGraphics.createImage("ui/logo.png");
		// The area covers the whole display, using the same display size that centres the logo.
		setPosition(0, 0, NexusGLActivity.displayWidth, NexusGLActivity.displayHeight);
	}
	
	public void releaseAll()
	{
		if(buttonImg[0] != null){
			buttonImg[0].recycle();
			buttonImg[0] = null;
		}
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	public void setGLTexturPlane(GL10 gl) 
	{
		
	}	
}
