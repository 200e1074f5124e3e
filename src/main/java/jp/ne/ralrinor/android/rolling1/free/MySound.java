/*
 * Holds a SoundPool with two loaded effects, each played at full volume with no loop; after
 * release the pool can no longer play.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

// 効果音
public class MySound {
	SoundPool pool;
	int soundAdd, soundKoke;

	public MySound(Context con) {
		// At most 4 effects can sound at once.
		pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundAdd = pool.load(con, R.raw.add, 1);
		soundKoke = pool.load(con, R.raw.koke, 1);
	}

	// ボールが生まれたとき
	public void playBorn() {
		pool.play(soundAdd, 1f, 1f, 1, 0, 1f);
	}

	// ボタンを押したとき
	public void playKoke() {
		pool.play(soundKoke, 1f, 1f, 1, 0, 1f);
	}

	public void release() {
		pool.release();
	}
}
