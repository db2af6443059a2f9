package com.rentevo.bs2010free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.rentevo.bs2010free.ui.BS2010UIControllerView;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLSurfaceView;
import com.rentevo.nexus2.ui.UIEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void launchLaysOutTheScreenAndArmsTheEngine() {
		GameHost[] host = new GameHost[1];
		// The one-element array lets the lambda hand the host out while engine captures everything
		// the start-up prints.
		String printed = GameHost.engine(() -> host[0] = GameHost.launch());
		Activity activity = host[0].activity;

		assertTrue(printed, printed.contains("engine: InitializeJNIGlobalRef\n"));
		// NativeInit gets the 800x480 surface that GameHost.surface hands the renderer.
		assertTrue(printed, printed.contains("engine: NativeInit 800 480\n"));
		assertTrue(activity.findViewById(R.id.SurfaceView01) instanceof NexusGLSurfaceView);
		assertSame(host[0].ui, activity.findViewById(R.id.UIView01));
		assertTrue(activity.findViewById(R.id.text_edit) instanceof UIEditText);
		for (int id : new int[] { R.id.ad, R.id.progress_small, R.id.FrameNews })
			assertNotNull(activity.findViewById(id));
		// The control view is the engine's UI listener.
		com.rentevo.nexus2.Natives.OnUIStatusChange(5);
		// No frame runs here, so OnUIStatusChange stores the status at once; applying it to the
		// controls waits for the next frame.
		assertEquals(5, host[0].ui.uiStatus);
	}

	@Test
	public void deviceIdIsGeneratedOnceWhenTheTelephonyHasNone() {
		NexusGLActivity first = new GameHost().activity;
		String stored = app.getSharedPreferences("MyDeviceId", 0).getString("myDeviceID", null);
		// With no telephony ID, an ID is generated and stored under preferences "MyDeviceId", key
		// "myDeviceID", as "id", digits, "r" and one or two digits.
		assertTrue(stored, stored.matches("id\\d+r\\d{1,2}"));
		assertEquals(stored, first.mockDeviceID);
		assertTrue(first.isNoDeviceID);
		// A second activity reads the stored ID back instead of generating a new one.
		assertEquals(stored, new GameHost().activity.mockDeviceID);

		// Clearing the preferences and giving telephony an ID leaves mockDeviceID null and stores
		// nothing.
		app.getSharedPreferences("MyDeviceId", 0).edit().clear().commit();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		NexusGLActivity withId = new GameHost().activity;
		assertFalse(withId.isNoDeviceID);
		assertNull(withId.mockDeviceID);
		assertFalse(app.getSharedPreferences("MyDeviceId", 0).contains("myDeviceID"));
	}

	@Test
	public void versionComesFromTheFullGame() {
		// Without the full game installed the version is "1.0.0"; once that package is installed,
		// its versionName is used.
		assertEquals("1.0.0", new GameHost().activity.version);
		PackageInfo fullGame = new PackageInfo();
		fullGame.packageName = "com.rentevo.bs2010";
		fullGame.versionName = "2.3.1";
		shadowOf(app.getPackageManager()).installPackage(fullGame);
		assertEquals("2.3.1", new GameHost().activity.version);
	}

	@Test
	public void keysReachTheEngineOrTheVolume() {
		GameHost host = GameHost.launch();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 5, each volume key moves the music stream one step and is consumed;
		// neither queues engine input, so the next frame sends nothing.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(host.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(host.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("", host.sent());

		// Back is consumed without finishing the activity and queued as a press of key -8.
		assertTrue(host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(host.activity.isFinishing());
		assertEquals("2:-8", host.sent());

		for (int key : new int[] { KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_SPACE })
			host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		// dispatchKeyEvent queues a single press for each key, in order, with no release.
		assertEquals("2:-3 2:55 2:-16 2:62", host.sent());
	}

	@Test
	public void scoreboardShowsTheAdAtTheBottomWhenOnline() {
		GameHost host = GameHost.launch();
		View ad = host.activity.findViewById(R.id.ad);
		host.status(BS2010UIControllerView.UI_STATUS_SCOREBOARD);
		// Online, the scoreboard shows the ad with a top margin of 432; another status puts it at
		// 490, below the 480-pixel surface.
		assertEquals(432, ((FrameLayout.LayoutParams) ad.getLayoutParams()).topMargin);
		assertEquals(View.VISIBLE, ad.getVisibility());
		host.status(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		assertEquals(490, ((FrameLayout.LayoutParams) ad.getLayoutParams()).topMargin);

		// With no active network, the scoreboard leaves the ad at 490.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.status(BS2010UIControllerView.UI_STATUS_SCOREBOARD);
		assertEquals(490, ((FrameLayout.LayoutParams) ad.getLayoutParams()).topMargin);
	}

	@Test
	public void exitAndMoreGamesFinishTheActivity() {
		GameHost host = GameHost.launch();
		host.status(BS2010UIControllerView.UI_STATUS_EXIT);
		assertTrue(host.activity.isFinishing());
		// Exit finishes the activity and starts nothing; more games starts an ACTION_VIEW intent
		// for the full game's store page and also finishes.
		assertNull(shadowOf(host.activity).getNextStartedActivity());

		host = GameHost.launch();
		host.status(BS2010UIControllerView.UI_STATUS_MOREGAMES);
		Intent market = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.rentevo.bs2010", market.getDataString());
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void everyDialogIdShowsTheOneLoadingDialog() {
		// The dialog is static and outlives each host, so it is cleared so an earlier test's
		// dialog can't pass the check.
		BS2010Launcher.dialog = null;
		GameHost host = GameHost.launch();
		host.activity.showDialog(1);
		android.app.ProgressDialog loading = BS2010Launcher.dialog;
		host.activity.showDialog(7);
		// Ids 1 and 7 both give the same showing dialog with the message "Loading...".
		assertSame(loading, BS2010Launcher.dialog);
		assertSame(loading, ShadowDialog.getLatestDialog());
		assertTrue(loading.isShowing());
		assertEquals("Loading...", shadowOf(loading).getMessage().toString());
		// The activity that replaces it, as after a rotation, gets a dialog of its own.
		host.controller.pause().stop().destroy();
		GameHost.launch().activity.showDialog(1);
		// After destroy, the next launcher's showDialog makes a new dialog rather than reusing the
		// old one.
		assertNotEquals(loading, BS2010Launcher.dialog);
		assertTrue(BS2010Launcher.dialog.isShowing());
	}

	@Test
	public void nexusOneModelsRunThePacingLoopWhileTheActivityLives() {
		String printed = GameHost.engine(GameHost::launch);
		// The default Robolectric model sends false to NativeIsNexusOne.
		assertTrue(printed, printed.contains("engine: NativeIsNexusOne false\n"));

		ShadowBuild.setModel("PC36100");
		GameHost host = new GameHost();
		// surface(false) leaves the posted tasks on the main looper, so the loop can be stepped by
		// hand; after 20 tasks it still has work because it keeps posting again.
		printed = GameHost.engine(() -> host.surface(false));
		assertTrue(printed, printed.contains("engine: NativeIsNexusOne true\n"));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 20; i++)
			looper.runOneTask();
		assertFalse(looper.isIdle());

		// Once the activity is destroyed the loop stops posting, so the looper goes idle within 20
		// tasks.
		host.controller.pause().stop().destroy();
		for (int i = 0; i < 20 && !looper.isIdle(); i++)
			looper.runOneTask();
		assertTrue(looper.isIdle());
	}

	@Test
	public void destroyReleasesTheGame() {
		GameHost host = GameHost.launch();
		// Destroy calls NativeDestroyClet and clears the static activity and controller references
		// and the version.
		String printed = GameHost.engine(() -> host.controller.pause().stop().destroy());
		assertTrue(printed, printed.contains("engine: NativeDestroyClet\n"));
		assertNull(NexusGLActivity.myActivity);
		assertNull(NexusGLActivity.uiViewControll);
		assertNull(host.activity.version);
	}
}
