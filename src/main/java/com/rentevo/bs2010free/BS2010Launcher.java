/*
 * Starts the game activity on top of NexusGLActivity. It registers sound effects with NexusSound
 * and connects the on-screen controller view to the native layer. It also handles the volume and
 * back keys itself and shows one shared loading dialog. onCreate must run super.onCreate before it
 * looks up the view by id, because this class never sets a content view of its own.
 */
package com.rentevo.bs2010free;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rentevo.bs2010free.ui.BS2010UIControllerView;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NexusSound;

public class BS2010Launcher extends NexusGLActivity {

	/**
	 * Static, so one dialog instance outlives any single activity; onCreateDialog rebuilds it when
	 * its owner is a different activity.
	 */
	public static ProgressDialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NexusSound.initSounds(getBaseContext(), 3);
		
		// Only some slots are filled, and each slot index matches the number in its raw resource
		// name, e.g. slot 39 plays s039.
		NexusSound.addSFXSound(0, R.raw.s000);		// s000 ~ s062
		NexusSound.addSFXSound(5, R.raw.s005);
		NexusSound.addSFXSound(6, R.raw.s006);
		NexusSound.addSFXSound(7, R.raw.s007);
		NexusSound.addSFXSound(8, R.raw.s008);
		NexusSound.addSFXSound(12, R.raw.s012);
		NexusSound.addSFXSound(16, R.raw.s016);
		NexusSound.addSFXSound(17, R.raw.s017);
		NexusSound.addSFXSound(18, R.raw.s018);
		NexusSound.addSFXSound(20, R.raw.s020);
		NexusSound.addSFXSound(21, R.raw.s021);
		NexusSound.addSFXSound(23, R.raw.s023);
		NexusSound.addSFXSound(24, R.raw.s024);
		NexusSound.addSFXSound(39, R.raw.s039);
		NexusSound.addSFXSound(60, R.raw.s060);
		NexusSound.addSFXSound(61, R.raw.s061);
		NexusSound.addSFXSound(62, R.raw.s062);
		
		// uiViewControll is an inherited field; the cast fails if the layout's UIView01 is not a
		// BS2010UIControllerView.
		uiViewControll = (BS2010UIControllerView) findViewById( R.id.UIView01 );
        // Gives native code this view as its UI callback target, so the view must be found first.
        Natives.setUIListener( uiViewControll );
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{		
		boolean ret = false;
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
		switch( keyCode )
		{
		// Volume keys change the music stream and show the system volume bar; returning true stops
		// further default handling.
		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			ret = true;
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			ret = true;
			break;
			
		case KeyEvent.KEYCODE_BACK :
			// forward the back key to the native renderer as a touch event
			NexusGLRenderer.m_renderer.setTouchEvent(2, -8, 0);
			// Consuming the key stops the default back behaviour, so the activity does not finish
			// here.
			ret = true;
		break;
			
		default:
			// Any other key falls through to the parent activity's handling and result.
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		
		return ret;
	}

	/**
	 * Every id gets the same static dialog, which is built on the first call from each activity
	 * and reused afterwards.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		if(dialog==null || dialog.getOwnerActivity()!=this)
		{
			dialog = new ProgressDialog(this);
			dialog.setMessage("Loading...");
			dialog.setIndeterminate(true);
			// Cancelable, so the back key can close the loading dialog.
			dialog.setCancelable(true);
		}
		dialog.show();

		return dialog;
	}
}
