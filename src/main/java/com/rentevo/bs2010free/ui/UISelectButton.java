/*
 * Draws a round 80-by-80 GL button placed 90 pixels from the right edge and 85 from the bottom,
 * and reports its presses to the renderer. initialize loads the normal and pressed images and sets
 * the area. setGLTexturPlane puts the texture plane at that area plus padding, so it must come
 * after initialize. onDraw(GL10) then draws the plane with status, which onTouchEvent keeps at 1
 * while the finger is on the button.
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

public class UISelectButton extends UIArea{
	
	private UITexturePlane glImage;
	private int leftPadding;
	private int topPadding;
		
	@Override
	public void releaseAll() {
		// Frees the texture plane and clears the field; a second call does nothing because of the
		// null check.
		if(glImage != null){
			glImage.releaseAll();
			glImage = null;
		}
	}
	public UISelectButton(){
	
	}
	
	@Override
	public void initialize(){
		Bitmap[] buttonImg = new Bitmap[2];
		buttonImg[0] = UIGraphics.createImage("ui/round.png");
		buttonImg[1] = UIGraphics.createImage("ui/round_effect.png");	
		
		setPosition(UIControllerView.width - 90, UIControllerView.height - 85, 80, 80);
		
		// Centers the first image in the 80-pixel area: a 60-pixel image gives (80 - 60) / 2 = 10
		// on each side.
		leftPadding	= (this.width - buttonImg[0].getWidth()) / 2;
		topPadding = (this.height - buttonImg[0].getHeight()) / 2;	
		

		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}
	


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
	
	public boolean onTouchEvent(MotionEvent event) {
		int _x = (int)event.getX();
		int _y = (int)event.getY();

        // A touch outside the area, including a move that slides off, resets status to 0 and
        // returns false without telling the renderer.
        if(pointInArea(_x,_y) == false){
        	status = 0;
            return false;
        }
        
        int _action = event.getAction();
        int _keycode 	= -5;
        if( _action == MotionEvent.ACTION_DOWN){
        	NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);
        	status = 1;
        } else if( _action == MotionEvent.ACTION_MOVE ){
         	status = 1;
         }else if (_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE){
        	// Here status is cleared before the release is sent with 3, the reverse of the press
        	// branch, which sends with 2 first.
        	status = 0;
        	NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
        }
        
        return true;
    }
}
