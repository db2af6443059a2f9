/*
 * Draws a 56-by-56 GL button 67 pixels from the right edge and 144 from the bottom, and reports
 * its presses to the renderer under one key code. initialize loads a normal and a pressed image
 * and places the area. setGLTexturPlane uses that placement to set the texture plane, so it has to
 * follow initialize. onDraw(GL10) draws with status, which onTouchEvent sets to 1 on press and 0
 * on release or outside touches.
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

public class UIStarButton extends UIArea{
	
	private UITexturePlane glImage;
	private int leftPadding;
	private int topPadding;
	
	public UIStarButton(){
	
	}
	
	@Override
	public void initialize(){
		Bitmap[] buttonImg = new Bitmap[2];
		buttonImg[0] = UIGraphics.createImage("ui/star.png");
		buttonImg[1] = UIGraphics.createImage("ui/star_effect.png");
		setPosition(UIControllerView.width - 67, UIControllerView.height - 144, 56, 56);
		// Padding is measured against the size just set, so setPosition must come first; a
		// 40-pixel image gives (56 - 40) / 2 = 8.
		leftPadding	= (this.width - buttonImg[0].getWidth()) / 2;
		topPadding = (this.height - buttonImg[0].getHeight()) / 2;	
		
		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}

	@Override
	public void setGLTexturPlane(GL10 gl) {
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		glImage.setPlanePosition(this.x + leftPadding, this.y + topPadding);
		glImage.initializeTexturPlane(gl);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
	}
	
	public void onDraw(GL10 gl){
		glImage.draw(gl, status);
	}
	
	/**
	 * Returns false and clears status for touches outside the area. Inside, a press sends 2 and a
	 * release or outside action sends 3 with this button's key code, and any other action returns
	 * true with no change.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int _x = (int)event.getX();
		int _y = (int)event.getY();

		
        if(pointInArea(_x,_y) == false){
        	status = 0;
            return false;
        }
        
        int _action = event.getAction();
        int _keycode 	= 48;
        if( _action == MotionEvent.ACTION_DOWN){
        	NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);
        	status = 1;
        }else if (_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE){
        	NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
        	status = 0;
        }
        return true;
    }

	@Override
	public void releaseAll() {
		// Null check makes repeated release calls harmless; nothing may draw after this.
		if(glImage != null){
			glImage.releaseAll();
			glImage = null;
		}
	}
}
