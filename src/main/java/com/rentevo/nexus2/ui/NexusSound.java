package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's sound: short effects in a SoundPool by slot, one piece of music at a time in a
 * MediaPlayer, both at a volume of 0 to 10, and the vibrator.
 */
public class NexusSound {

	private static Context context;
	static SoundPool soundPool;
	private static final HashMap<Integer, Integer> sfxSounds = new HashMap<Integer, Integer>();
	private static final ArrayList<Integer> sfxStreams = new ArrayList<Integer>();
	static MediaPlayer player;
	private static int volume = 10;

	public static void initSounds(Context _context, int streams) {
		context = _context;
		soundPool = new SoundPool(streams, AudioManager.STREAM_MUSIC, 0);
		sfxSounds.clear();
		sfxStreams.clear();
	}

	public static void addSFXSound(int slot, int rawId) {
		sfxSounds.put(slot, soundPool.load(context, rawId, 1));
	}

	public static void playSFXSound(int slot) {
		float _volume = volume / 10f;
		sfxStreams.add(soundPool.play(sfxSounds.get(slot), _volume, _volume, 1, 0, 1f));
	}

	public static void setVolume(int _volume) {
		volume = _volume;
		if (player != null)
			player.setVolume(volume / 10f, volume / 10f);
	}

	/** Plays a raw resource as music, in place of the music before it. */
	public static void playSound(int rawId, boolean loop) {
		stopMusic();
		player = MediaPlayer.create(context, rawId);
		if (player == null)
			return;
		player.setLooping(loop);
		player.setVolume(volume / 10f, volume / 10f);
		player.start();
	}

	public static void stopAllSound() {
		stopMusic();
		if (soundPool != null) {
			for (int stream : sfxStreams)
				soundPool.stop(stream);
		}
		sfxStreams.clear();
	}

	public static void releaseAll() {
		stopMusic();
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		context = null;
	}

	public static void Vibrator(int time) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
	}

	private static void stopMusic() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
