/*
 * Checks BS2010UIControllerView on a GameHost launched for each test. It covers which controls
 * each status shows and where, and the keys that taps queue for the engine. It also covers the
 * direction pad, the base buttons, the thank-you menu, the canvas drawing of the logo and menu,
 * and how statuses place the text box. host.status applies a status on the next frame. host.sent()
 * runs one frame and returns the queued events as type:key, where 2 is a press and 3 a release.
 */
package com.rentevo.bs2010free.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rentevo.bs2010free.GameHost;
import com.rentevo.bs2010free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BS2010UIControllerViewTest {

	/**
	 * JUnit creates a new instance for each test, so every test starts from its own freshly
	 * launched 800x480 host.
	 */
	private final GameHost host = GameHost.launch();

	/** The visible controls, a letter each in the order the controller adds them. */
	private String visible() {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < host.ui.subViews.getElemetsSize(); i++)
			if (!host.ui.subViews.getElement(i).isHide)
				shown.append("LDSCRTAP123YK".charAt(i));
		return shown.toString();
	}

	@Test
	public void eachStatusShowsAndPlacesItsControls() {
		// The array index is the status, so status 0 shows nothing and status 16 shows only the
		// first control.
		String[] expected = { "", "Y", "DSC", "DSC", "DSC", "DSCAP", "DSCAP", "DSCRAP123", "DSCRTAP123", "DSCTAP123",
				"DSCAP123", "DSCTAP123", "DSCAP", "APY", "DSC", "DSC", "L" };
		for (int status = 0; status < expected.length; status++) {
			host.status(status);
			assertEquals("status " + status, expected[status], visible());
			if (status == BS2010UIControllerView.UI_STATUS_MENU_PLAYER_LIST) {
				assertEquals("300,430 400,430", host.ui.asterisk.x + "," + host.ui.asterisk.y + " " + host.ui.pound.x + "," + host.ui.pound.y);
				// In the player list the two keys sit on the bottom row, and a tap in each queues
				// a press and a release of 42 and of 35.
				host.tap(350, 470);
				host.tap(450, 470);
				assertEquals("2:42 3:42 2:35 3:35", host.sent());
			}
		}
		// After the last status the same two keys are back on the top row.
		assertEquals("550,0 450,0", host.ui.asterisk.x + "," + host.ui.asterisk.y + " " + host.ui.pound.x + "," + host.ui.pound.y);
		// Statuses 102 to 104 hide every control, and thank-you shows only the last one.
		for (int status : new int[] { 102, 103, 104 }) {
			host.status(status);
			assertEquals("", visible());
		}
		host.status(BS2010UIControllerView.UI_STATUS_THANKYOU);
		assertEquals("K", visible());
	}

	@Test
	public void touchControlsSendTheirKeys() {
		host.status(BS2010UIControllerView.UI_STATUS_GAME_BATTER_WITH_SUPER_SKILL);
		// One tap in each control, in order; each tap queues its key's press and then its release.
		int[][] centres = { { 750, 435 }, { 678, 448 }, { 698, 380 }, { 761, 364 }, { 600, 25 }, { 500, 25 } };
		for (int[] centre : centres)
			host.tap(centre[0], centre[1]);
		assertEquals("2:-5 3:-5 2:-16 3:-16 2:55 3:55 2:48 3:48 2:42 3:42 2:35 3:35", host.sent());

		// In the any-touch status a tap at 400,240 queues -5, while one at 400,30 queues nothing.
		host.status(BS2010UIControllerView.UI_STATUS_ANYTOUCH);
		host.tap(400, 240);
		host.tap(400, 30);
		assertEquals("2:-5 3:-5", host.sent());

		// A cheat key built outside the controller still reaches the engine queue; a touch outside
		// its box, or any touch while hidden, returns false and queues nothing.
		UICheatKey cheat = new UICheatKey();
		cheat.initialize();
		cheat.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
		cheat.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 20, 0));
		assertFalse(cheat.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 80, 0)));
		cheat.setIsHide(true);
		assertFalse(cheat.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0)));
		assertEquals("2:51 3:51", host.sent());
	}

	@Test
	public void directionPadPressesItsTriangleAndReleasesIt() {
		host.status(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		// Taps at the top, bottom, left and right of the pad queue -1, -2, -3 and -4 in that
		// order.
		host.tap(65, 345);
		host.tap(65, 475);
		host.tap(0, 410);
		host.tap(130, 410);
		assertEquals("2:-1 3:-1 2:-2 3:-2 2:-3 3:-3 2:-4 3:-4", host.sent());

		// A press that moves off the pad and is released far away still releases the key first
		// pressed, and the pad's status goes back to 0.
		host.touch(MotionEvent.ACTION_DOWN, 0, 410);
		host.touch(MotionEvent.ACTION_MOVE, 400, 100);
		host.touch(MotionEvent.ACTION_UP, 400, 100);
		assertEquals("2:-3 3:-3", host.sent());
		assertEquals(0, host.ui.pad.status);
	}

	@Test
	public void baseButtonsSendTheKeysOfTheBaseMode() {
		int[] statuses = { BS2010UIControllerView.UI_STATUS_GAME_BATTER, BS2010UIControllerView.UI_STATUS_GAME_PITCHER };
		// The same three taps send different keys in the batter and pitcher statuses.
		String[] expected = { "2:51 3:51 2:50 3:50 2:49 3:49", "2:51 3:51 2:49 3:49 2:55 3:55" };
		for (int mode = 0; mode < 2; mode++) {
			host.status(statuses[mode]);
			host.tap(770, 320);
			host.tap(400, 300);
			host.tap(30, 320);
			assertEquals(expected[mode], host.sent());
		}
	}

	@Test
	public void thankYouMenuSendsTheSlotReleasedOver() {
		host.status(BS2010UIControllerView.UI_STATUS_THANKYOU);
		// Each slot queues one press when a touch is released over it, -5 left and -16 right. The
		// tap at 100,100 misses both, and a drag from the right slot to 600,360 queues nothing.
		host.tap(200, 300);
		host.tap(600, 300);
		host.tap(100, 100);
		host.touch(MotionEvent.ACTION_DOWN, 600, 300);
		host.touch(MotionEvent.ACTION_MOVE, 600, 360);
		host.touch(MotionEvent.ACTION_UP, 600, 360);
		assertEquals("2:-5 2:-16", host.sent());
		// Hidden, the menu misses every touch, even one handed to it directly.
		host.status(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		assertFalse(host.ui.thankyou.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0)));
		assertEquals("", host.sent());
	}

	private List<Object> drawn() {
		final List<Object> drawn = new ArrayList<Object>();
		// The canvas records each bitmap and its top-left as "x,y" instead of drawing.
		host.ui.onDraw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
				drawn.add((int) left + "," + (int) top);
			}
		});
		return drawn;
	}

	@Test
	public void logoAndThankYouAreDrawnOnTheCanvasInTheirStatusOnly() {
		host.status(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		// The menu status draws no bitmaps on the controller's canvas.
		assertTrue(drawn().isEmpty());

		host.status(BS2010UIControllerView.UI_STATUS_LOGO);
		List<Object> logo = drawn();
		assertEquals(2, logo.size());
		// The logo is a single bitmap drawn at 240,160.
		assertEquals("240,160", logo.get(1));

		host.status(BS2010UIControllerView.UI_STATUS_THANKYOU);
		Bitmap[] buttons = host.ui.thankyou.buttonImg;
		List<Object> menu = drawn();
		// The background is drawn at 160,80, then the buttons use images 0 and 2; a press over the
		// right slot switches it to image 3, and the left keeps image 0.
		assertEquals("160,80", menu.get(1));
		assertEquals(List.of(buttons[0], "178,290", buttons[2], "408,290"), menu.subList(2, 6));
		host.touch(MotionEvent.ACTION_DOWN, 600, 300);
		assertEquals(List.of(buttons[0], "178,290", buttons[3], "408,290"), drawn().subList(2, 6));

		Bitmap logoImage = (Bitmap) logo.get(0);
		host.controller.pause().stop().destroy();
		// Destroy recycles the images the controls loaded, such as the logo.
		assertTrue(logoImage.isRecycled());
	}

	@Test
	public void textBoxIsPlacedEnabledAndClearedByItsStatus() {
		EditText text = (EditText) host.activity.findViewById(R.id.text_edit);
		// Each row gives the status, the left and top margins and whether the box is enabled;
		// statuses 14 and 15 also clear the text, while 3 and 4 keep it.
		int[][] expected = { { 3, 420, 82, 1 }, { 4, 420, 82, 0 }, { 14, 350, 124, 1 }, { 15, 350, 124, 0 } };
		for (int[] row : expected) {
			text.setText("Kim");
			host.status(row[0]);
			FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) text.getLayoutParams();
			assertEquals(View.VISIBLE, text.getVisibility());
			assertEquals(row[1] + "," + row[2], place.leftMargin + "," + place.topMargin);
			assertEquals(row[3] == 1, text.isEnabled());
			assertEquals(row[0] < 14 ? "Kim" : "", text.getText().toString());
		}
		host.status(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		// Other statuses hide the box as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, text.getVisibility());
	}
}
