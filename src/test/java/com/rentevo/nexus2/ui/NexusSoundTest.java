/*
 * Tests how the Natives sound callbacks are split between NexusSound's sound pool and its single
 * MediaPlayer. It also checks that replacing, stopping or pausing the music ends the current
 * player, and that a vibrate request reaches the system vibrator. Each test gets a freshly
 * launched host from the field. The instance initializer gives every shadow player media it can
 * prepare.
 */
package com.rentevo.nexus2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.rentevo.bs2010free.GameHost;
import com.rentevo.bs2010free.R;
import com.rentevo.nexus2.Natives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class NexusSoundTest {

	private final GameHost host = GameHost.launch();

	{
		// Each source reports a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/**
	 * Shadow of whichever player NexusSound currently holds.
	 */
	private static ShadowMediaPlayer music() {
		return shadowOf(NexusSound.player);
	}

	@Test
	public void registeredEffectsPlayInThePoolAndOthersAsMusic() {
		ShadowSoundPool pool = shadowOf(NexusSound.soundPool);
		Natives.OnSoundPlay(5, 75, false);
		// A requested volume of 75 is recorded as left volume 0.7, and no music player is created.
		assertEquals(0.7f, pool.getResourcePlaybacks(R.raw.s005).get(0).leftVolume, 1e-6f);
		assertNull(NexusSound.player);

		Natives.OnSoundPlay(3, 100, true);
		assertEquals(R.raw.s003, music().getSourceResId());
		assertTrue(NexusSound.player.isLooping());
		assertTrue(music().isReallyPlaying());

		Natives.OnSoundPlay(47, 50, false);
		// Id 47 plays resource s046, and volume 50 becomes 0.5.
		assertEquals(R.raw.s046, music().getSourceResId());
		assertEquals(0.5f, music().getLeftVolume(), 1e-6f);

		Natives.OnStopSound();
		// After the stop, none of these ids creates a player or another pool playback.
		for (int silent : new int[] { 48, 49, 53, -1, 63 })
			Natives.OnSoundPlay(silent, 100, false);
		assertNull(NexusSound.player);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.s005).size());
	}

	@Test
	public void stopAndPauseEndTheMusic() {
		Natives.OnSoundPlay(10, 100, true);
		MediaPlayer first = NexusSound.player;
		Natives.OnSoundPlay(11, 100, true);
		// Starting new music releases the previous player, which ends in state END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

		MediaPlayer second = NexusSound.player;
		Natives.OnStopSound();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());

		Natives.OnSoundPlay(13, 100, false);
		MediaPlayer third = NexusSound.player;
		// Pausing the activity ends even non-looping music.
		host.controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
	}

	@Test
	public void vibrateRequestVibratesForItsTime() {
		// The 300 requested here must reach the vibrator unchanged as milliseconds.
		Natives.OnVibrate(300);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
