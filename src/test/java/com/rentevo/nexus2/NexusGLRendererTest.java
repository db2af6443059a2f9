/*
 * Tests the renderer's frame-driven behaviour: touches and reported status changes wait for the
 * next frame, and UITexturePlane binds and places the chosen texture. GameHost.engine returns the
 * engine calls printed while its action runs, one "engine:" line each. glCalls records every GL
 * call as a two-element array holding the name and an array of its arguments.
 */
package com.rentevo.nexus2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.rentevo.bs2010free.GameHost;
import com.rentevo.nexus2.ui.UITexturePlane;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NexusGLRendererTest {

	/**
	 * Keeps the argument arrays of every recorded call with this name, in call order.
	 */
	private static List<Object[]> calls(List<Object[]> glCalls, String name) {
		List<Object[]> args = new ArrayList<Object[]>();
		for (Object[] call : glCalls)
			if (call[0].equals(name))
				args.add((Object[]) call[1]);
		return args;
	}

	@Test
	public void touchesWaitInOrderForTheNextFrame() {
		GameHost host = GameHost.launch();
		host.status(2);
		// The tap itself must print no touch event; both events come with the next frame, ahead of
		// NativeRender.
		String printed = GameHost.engine(() -> host.tap(750, 435));
		assertFalse(printed, printed.contains("NativeTouchEvent"));
		assertEquals("engine: NativeTouchEvent 2 -5 0\nengine: NativeTouchEvent 3 -5 0\nengine: NativeRender\n",
				GameHost.engine(host::frame));
		assertEquals("", host.sent());
	}

	@Test
	public void reportedStatusShowsItsControlsAtTheNextFrame() {
		GameHost host = GameHost.launch();
		// Reporting status 16 only marks the change pending and keeps the first subview hidden;
		// the frame applies it.
		Natives.OnUIStatusChange(16);
		assertTrue(host.ui.isStatusChanging);
		assertTrue(host.ui.subViews.getElement(0).isHide);
		host.frame();
		assertFalse(host.ui.isStatusChanging);
		assertFalse(host.ui.subViews.getElement(0).isHide);

		// On the main menu the pad, select and cross are drawn in GL each frame.
		host.status(2);
		host.glCalls.clear();
		host.frame();
		// Only this frame's draws are counted, because the list was cleared just before it.
		assertEquals(3, calls(host.glCalls, "glDrawArrays").size());
	}

	@Test
	public void texturePlaneDrawsTheImageOfTheIndexAtItsPlace() {
		List<Object[]> glCalls = new ArrayList<Object[]>();
		GL10 gl = GameHost.recordingGL(glCalls);
		UITexturePlane plane = new UITexturePlane();
		plane.setTextureImages(new Bitmap[] { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888),
				Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888) });
		plane.setScreenSize(800, 480);
		plane.setPlanePosition(200, 120);
		plane.initializeTexturPlane(gl);
		// Argument 1 of glGenTextures is the array that receives the texture names.
		int[] textures = (int[]) calls(glCalls, "glGenTextures").get(0)[1];

		glCalls.clear();
		// Drawing index 1 must bind the second generated texture; the last bind is the one
		// checked.
		plane.draw(gl, 1);
		List<Object[]> bound = calls(glCalls, "glBindTexture");
		assertEquals(textures[1], bound.get(bound.size() - 1)[1]);
		// Argument 3 of glVertexPointer is the vertex buffer; duplicate reads it without moving
		// its position.
		FloatBuffer quad = (FloatBuffer) calls(glCalls, "glVertexPointer").get(0)[3];
		float[] corners = new float[8];
		quad.duplicate().get(corners);
		// The corners fit x = (px − 400) / 400 and y = (240 − py) / 240 for the 800×480 screen.
		// The 40-pixel image at (200, 120) therefore spans x from −0.5 to −0.4 and y from 0.5 to
		// 1/3, listed as top-left, bottom-left, top-right, bottom-right.
		assertArrayEquals(new float[] { -0.5f, 0.5f, -0.5f, 1f / 3, -0.4f, 0.5f, -0.4f, 1f / 3 }, corners, 1e-6f);
		assertEquals(1, calls(glCalls, "glDrawArrays").size());
	}
}
