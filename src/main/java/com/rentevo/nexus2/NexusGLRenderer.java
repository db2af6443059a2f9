package com.rentevo.nexus2;

import android.opengl.GLSurfaceView;

import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the engine on the GL thread: input events queued on the UI thread reach the engine at
 * the next frame, then the engine's frame runs and the visible controls are drawn over it.
 */
public class NexusGLRenderer implements GLSurfaceView.Renderer {

	public static NexusGLRenderer m_renderer;

	private final LinkedList<int[]> touchEvents = new LinkedList<int[]>();
	private boolean isUIInitialized;

	public NexusGLRenderer() {
		m_renderer = this;
	}

	/** Queues an input event for the engine: type 2 is a press, 3 a release. */
	public void setTouchEvent(int type, int key, int param) {
		synchronized (touchEvents) {
			touchEvents.add(new int[] { type, key, param });
		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		NexusGLActivity.displayWidth = width;
		NexusGLActivity.displayHeight = height;
		UIControllerView.width = width;
		UIControllerView.height = height;

		UIControllerView controller = NexusGLActivity.uiViewControll;
		if (!isUIInitialized) {
			controller.initialize();
			isUIInitialized = true;
		}
		for (int _i = 0; _i < controller.subViews.getElemetsSize(); _i++) {
			controller.subViews.getElement(_i).setGLTexturPlane(gl);
		}

		Natives.NativeInit(width, height);
	}

	public void onDrawFrame(GL10 gl) {
		synchronized (touchEvents) {
			while (!touchEvents.isEmpty()) {
				int[] event = touchEvents.removeFirst();
				Natives.NativeTouchEvent(event[0], event[1], event[2]);
			}
		}
		Natives.NativeRender();

		UIControllerView controller = NexusGLActivity.uiViewControll;
		if (controller.isStatusChanging) {
			controller.setUIState();
			controller.isStatusChanging = false;
		}
		synchronized (controller) {
			for (int _i = 0; _i < controller.subViews.getElemetsSize(); _i++) {
				UIArea _area = controller.subViews.getElement(_i);
				if (!_area.isHide)
					_area.onDraw(gl);
			}
		}
	}
}
