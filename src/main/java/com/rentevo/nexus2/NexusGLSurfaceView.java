package com.rentevo.nexus2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The layout's GL surface. The activity stops its GL thread through onDetachedFromWindow when it
 * is destroyed, then releases the renderer with releaseAll.
 */
public class NexusGLSurfaceView extends GLSurfaceView {

	public NexusGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void releaseAll() {
		NexusGLRenderer.m_renderer = null;
	}
}
