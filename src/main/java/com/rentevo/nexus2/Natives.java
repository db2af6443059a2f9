package com.rentevo.nexus2;

import com.rentevo.nexus2.ui.UIControllerView;

/**
 * The bridge to the native engine libbs2010. The engine calls the static On* methods back, and
 * each is handed to the UI listener's method of the same name.
 */
public class Natives {

	private static UIControllerView uiListener;

	public static native void InitializeJNIGlobalRef();

	public static native void NativeDestroyClet();

	public static native void NativeIsNexusOne(boolean isNexusOne);

	/** Starts the engine with the surface size. */
	public static native void NativeInit(int width, int height);

	/** Runs one frame of the engine. */
	public static native void NativeRender();

	/** Hands one input event to the engine: type 2 is a press, 3 a release. */
	public static native void NativeTouchEvent(int type, int key, int param);

	public static void setUIListener(UIControllerView listener) {
		uiListener = listener;
	}

	public static void OnUIStatusChange(int status) {
		uiListener.OnUIStatusChange(status);
	}

	public static void OnSoundPlay(int sndID, int vol, boolean isLoop) {
		uiListener.OnSoundPlay(sndID, vol, isLoop);
	}

	public static void OnStopSound() {
		uiListener.OnStopSound();
	}

	public static void OnVibrate(int time) {
		uiListener.OnVibrate(time);
	}

	public static void OnEvent(int event) {
		uiListener.OnEvent(event);
	}
}
