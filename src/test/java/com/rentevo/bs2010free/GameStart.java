package com.rentevo.bs2010free;

import com.rentevo.bs2010free.ui.BS2010UIControllerView;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.ui.UIArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric: the launcher is created, started and resumed, the GL thread
 * gets an 800x480 surface and a few frames, and the engine's first report of the main menu is
 * played. The engine stand-in prints its calls; this prints the controls then visible.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		GameHost host = GameHost.launch();
		host.frame();
		Natives.OnUIStatusChange(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		host.frame();
		host.frame();
		System.out.println("status " + host.ui.uiStatus + ", visible controls:");
		for (int i = 0; i < host.ui.subViews.getElemetsSize(); i++) {
			UIArea area = host.ui.subViews.getElement(i);
			if (!area.isHide)
				System.out.println("  " + area.getClass().getSimpleName() + " at " + area.x + "," + area.y + " size " + area.width + "x" + area.height);
		}
	}
}
