/*
 * Draws a 56-by-56 button in the lower right of the screen as a GL texture plane and forwards its
 * presses to the renderer. initialize loads two images and places the area. setGLTexturPlane then
 * positions the plane from that placement, and onDraw(GL10) draws it with the current status, so
 * initialize has to run before either of them. onTouchEvent sets status to 1 while pressed and 0
 * otherwise, and releaseAll frees the plane.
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

public class UIRectButton extends UIArea{
	
	private UITexturePlane glImage;
	private int leftPadding;
	private int topPadding;
	
	public UIRectButton(){
	
	}
	
	@Override
	public void initialize(){
		Bitmap[] buttonImg = new Bitmap[2];
		
		buttonImg[0] = UIGraphics.createImage("ui/rect.png");
		buttonImg[1] = UIGraphics.createImage("ui/rect_effect.png");
		
		setPosition(UIControllerView.width - 130, UIControllerView.height - 128, 56, 56);
		
		// Centers the image inside the area: a 40-pixel-wide image gives (56 - 40) / 2 = 8. Only
		// the first image is measured, so both images are placed as if they share its size.
		leftPadding	= (this.width - buttonImg[0].getWidth()) / 2;
		topPadding = (this.height - buttonImg[0].getHeight()) / 2;	
		
		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}

	@Override
	public void setGLTexturPlane(GL10 gl) {
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		// x and y come from setPosition in initialize, so the plane lands at the area's corner
		// plus the padding.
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
	 * Touches outside the area clear status and return false without reaching the renderer.
	 * Inside, a press sends setTouchEvent with 2 and a release or outside action sends it with 3,
	 * both with the same key code. Any other action, such as a move, changes nothing but still
	 * returns true.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int _x = (int)event.getX();
		int _y = (int)event.getY();
		
        if(pointInArea(_x,_y) == false){
        	status = 0;
            return false;
        }
        
        int _action = event.getAction();
        int _keycode 	= 55;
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
		// The null check makes a second call harmless, and draw must not be called after this
		// because glImage is cleared.
		if(glImage != null){
			glImage.releaseAll();
			glImage = null;
		}
	}
}
