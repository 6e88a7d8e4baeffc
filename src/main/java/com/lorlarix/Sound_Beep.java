package com.lorlarix;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Each PlaySound creates a new player. The completion listener releases it once playback ends,
 * and clears mPlayer if it still holds that player.
 */
public class Sound_Beep {
	static MediaPlayer mPlayer;
	public static void PlaySound(Context context) {
		mPlayer = MediaPlayer.create(context, R.raw.beep);
		mPlayer.start();
		mPlayer.setLooping(false);
		mPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
	}
	public static void StopSound(Context context) {
		
		// Only a player still playing is stopped here.
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}

	}
	static class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.release();
			if (mPlayer == mediaPlayer) {
				mPlayer = null;
			}
		}
	}
}
