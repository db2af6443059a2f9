package com.rentevo.bs2010free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.rentevo.bs2010free.ui.BS2010UIControllerView;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the Android host's and the GL thread's parts: launches BS2010Launcher, hands the renderer
 * an 800x480 surface and runs its frames with a GL10 that only records.
 */
public class GameHost {

	public final List<Object[]> glCalls = new ArrayList<Object[]>();
	public final GL10 gl = recordingGL(glCalls);
	public final ActivityController<BS2010Launcher> controller = Robolectric.buildActivity(BS2010Launcher.class).setup();
	public final BS2010Launcher activity = controller.get();
	public final BS2010UIControllerView ui = (BS2010UIControllerView) NexusGLActivity.uiViewControll;

	/** Hands the renderer its surface; the main looper runs what that posts unless told not to. */
	public GameHost surface(boolean idle) {
		NexusGLRenderer.m_renderer.onSurfaceCreated(gl, null);
		NexusGLRenderer.m_renderer.onSurfaceChanged(gl, 800, 480);
		if (idle)
			idle();
		return this;
	}

	public static GameHost launch() {
		return new GameHost().surface(true);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs one GL frame and what it posts to the UI thread. */
	public void frame() {
		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		idle();
	}

	/** The engine reports a status, and the next frame applies it. */
	public void status(int status) {
		com.rentevo.nexus2.Natives.OnUIStatusChange(status);
		frame();
	}

	public void touch(int action, int x, int y) {
		ui.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The input events that the next frame hands to the engine, as "type:key". */
	public String sent() {
		StringBuilder events = new StringBuilder();
		for (String line : engine(this::frame).split("\n")) {
			if (line.startsWith("engine: NativeTouchEvent ")) {
				String[] parts = line.split(" ");
				events.append(events.length() == 0 ? "" : " ").append(parts[2]).append(':').append(parts[3]);
			}
		}
		return events.toString();
	}

	/** What the engine stand-in printed while the action ran. */
	public static String engine(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/** A GL10 that records each call as its name and arguments and numbers the textures it makes. */
	public static GL10 recordingGL(final List<Object[]> calls) {
		final int[] lastTexture = { 0 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> {
			if (method.getName().equals("glGenTextures")) {
				int[] textures = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++)
					textures[(Integer) args[2] + i] = ++lastTexture[0];
			}
			calls.add(new Object[] { method.getName(), args });
			return null;
		});
	}
}
