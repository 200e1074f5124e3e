/*
 * Shared helpers: degree and radian conversion, wrapping an angle into 0 to under 360 degrees,
 * squared pixel distance, a boolean read from the default shared preferences, and debug logging
 * under one tag.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.preference.PreferenceManager;

// 共通の定数と関数
public class Globals {
	public static final String TAG = "rolling1";

	public static float degToRad(float deg) {
		return deg * (float)Math.PI / 180f;
	}

	public static float radToDeg(float rad) {
		return rad * 180f / (float)Math.PI;
	}

	// 回転を加えた角度 (0 以上 360 未満)
	public static float addDeg(float deg, float delta) {
		// Java's % keeps the sign of the dividend, so 10 + (-40) gives -30 % 360 = -30, and the
		// next line adds 360 to make 330.
		float d = (deg + delta) % 360f;
		return d < 0 ? d + 360f : d;
	}

	// 2点間の距離の2乗 (ピクセル)
	public static float squareDistance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		return dx * dx + dy * dy;
	}

	public static boolean getPreference(Context con, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key, defValue);
	}

	public static void Log(String msg) {
		android.util.Log.d(TAG, msg);
	}
}
