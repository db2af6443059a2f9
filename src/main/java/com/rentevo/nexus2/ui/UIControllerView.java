package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The view that holds the game's controls. The renderer calls initialize once the screen size is
 * known and setUIState on the GL frame after a status change; the engine's requests arrive
 * through the On* methods.
 */
public abstract class UIControllerView extends View {

	/** The screen size that the controls lay out against. */
	public static int width;
	public static int height;

	public int uiStatus;
	public boolean isStatusChanging;

	public SubViews subViews = new SubViews();

	/** The controls, in the order they were added. */
	public static class SubViews extends ArrayList<UIArea> {
		public UIArea getElement(int index) {
			return get(index);
		}

		public int getElemetsSize() {
			return size();
		}
	}

	public UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UIControllerView(Context context) {
		super(context);
	}

	public void addSubView(UIArea area) {
		subViews.add(area);
	}

	public void releaseAll() {
		for (int _i = 0; _i < subViews.getElemetsSize(); _i++) {
			subViews.getElement(_i).releaseAll();
		}
	}

	public abstract void initialize();

	public abstract void setUIState();

	public abstract void OnUIStatusChange(int status);

	public abstract void OnSoundPlay(int sndID, int vol, boolean isLoop);

	public abstract void OnStopSound();

	public abstract void OnVibrate(int time);

	public abstract void OnEvent(int event);
}
