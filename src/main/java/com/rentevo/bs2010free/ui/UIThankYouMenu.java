/*
 * Shows a closing screen with a background image and two side-by-side buttons, drawn on a Canvas
 * rather than through GL. initialize places a 460-by-60 touch area centered horizontally, 50
 * pixels below the screen center, and splits it into two 230-pixel slots. onTouchEvent maps each
 * touch to a slot with pointInSlot and keeps slotNumber and status, which onDraw reads to pick the
 * pressed or normal image for each button. A release over a slot sends that slot's event to the
 * renderer; the GL methods are empty.
 */
package com.rentevo.bs2010free.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UIThankYouMenu extends UIArea {
	private UIControllerView controller;
	
	Bitmap	backgroundImg[] = new	Bitmap[1];
	/**
	 * Slots 0 and 1 hold the first button's normal and pressed images, and slots 2 and 3 hold the
	 * second button's.
	 */
	Bitmap	buttonImg[] = new Bitmap[4];
	
	private int slotUnitSize;
	
	private int slotNumber;

	public UIThankYouMenu(){
	
	}
	
	@Override
	public void initialize(){
		setPosition(NexusGLActivity.displayWidth / 2 - 230, NexusGLActivity.displayHeight / 2 + 50, 460, 60);
		backgroundImg[0] = UIGraphics.createImage("ui/lite_free_end.png");
		buttonImg[0] = UIGraphics.createImage("ui/buy_1.png");
		buttonImg[1] = UIGraphics.createImage("ui/buy_2.png");
		buttonImg[2] = UIGraphics.createImage("ui/main_1.png");
		buttonImg[3] = UIGraphics.createImage("ui/main_2.png");
		
		// With width 460 each slot is 230 pixels wide.
		slotUnitSize = width/2;
	}

	public void setController(UIControllerView _controller){
		controller = _controller;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		UIGraphics.setCanvas(canvas);
		UIGraphics.drawImage(backgroundImg[0], NexusGLActivity.displayWidth / 2, NexusGLActivity.displayHeight / 2, 3);
		
		// With status 1 only the slot under the finger gets its pressed image; the other slot, or
		// both when slotNumber is -99, keep the normal one.
		if(status == 0){
			UIGraphics.drawImage(buttonImg[0], NexusGLActivity.displayWidth / 2 - 222, NexusGLActivity.displayHeight / 2 + 50, 4);
			UIGraphics.drawImage(buttonImg[2], NexusGLActivity.displayWidth / 2 + 8, NexusGLActivity.displayHeight / 2 + 50, 4);
		}else{
			
			if(slotNumber == 0){
				UIGraphics.drawImage(buttonImg[1], NexusGLActivity.displayWidth / 2 - 222, NexusGLActivity.displayHeight / 2 + 50, 4);
			}else{
				UIGraphics.drawImage(buttonImg[0], NexusGLActivity.displayWidth / 2 - 222, NexusGLActivity.displayHeight / 2 + 50, 4);
			}
				
			if(slotNumber == 1){
				UIGraphics.drawImage(buttonImg[3], NexusGLActivity.displayWidth / 2 + 8, NexusGLActivity.displayHeight / 2 + 50, 4);
			}else{
				UIGraphics.drawImage(buttonImg[2], NexusGLActivity.displayWidth / 2 + 8, NexusGLActivity.displayHeight / 2 + 50, 4);
			}
		}	
	}
	
	public int pointInSlot(int _x, int _y){//* 이런 형태의 메뉴와 슬롯이 들어오는 Controller에서 일반화를 할려면.. 어떻게 해야할까?
		if(this.isHide == true)
			return -99;
		
	    // Returns -99 for a hidden menu or a touch above or below the area. On an 800-wide display
	    // x is 170, so a touch at 300 falls in slot 0 (170 to 400) and one at 450 in slot 1 (400
	    // to 630). A touch exactly at 400 matches slot 0 first because the bounds are inclusive.
	    if(this.y > _y || this.y + this.height < _y) return -99;
	    
	    for(int i=0; i < 2; i++){
	        if(this.x + slotUnitSize * i > _x || this.x + slotUnitSize * i + slotUnitSize < _x) continue;
	        return i;
	    }
	    
	    return -99;
	}
	
	public void onDraw(GL10 gl){}
	
	public boolean onTouchEvent(MotionEvent event) {
		int _x = (int)event.getX();
		int _y = (int)event.getY();
		
		// slotNumber is stored before the check, so every event, even one outside the menu,
		// changes what onDraw highlights. ACTION_MOVE is not handled, so status stays as the press
		// left it while slotNumber follows the finger between slots.
		slotNumber = pointInSlot(_x, _y);
		if(slotNumber == -99){
        	status = 0;
            return false;
        }
        
        int _action = event.getAction();
    
        if( _action == MotionEvent.ACTION_DOWN){
        	status = 1;
        }else if (_action == MotionEvent.ACTION_UP){
        	// Only a release over a slot sends anything: slot 1 sends -16 and slot 0 sends -5,
        	// both with 2 as the first argument.
        	if(slotNumber == 1)
        		NexusGLRenderer.m_renderer.setTouchEvent(2, -16, 0);
        	else if(slotNumber == 0)
        		NexusGLRenderer.m_renderer.setTouchEvent(2, -5, 0);
        	status = 0;
        }
        
        return true;
}

	@Override
	public void setGLTexturPlane(GL10 gl) {

	}

	@Override
	public void releaseAll() {

	}
}
