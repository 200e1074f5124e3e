/*
 * Loads a drawable resource at its native pixel size and keeps the rectangle of the whole image
 * and its size scaled by a display ratio.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

// 画像とその表示サイズ
public class MyBitmap {
	Bitmap bmp;
	// 画像全体の矩形
	Rect src;
	// 表示比率を掛けたサイズ
	float w, h;

	public MyBitmap(Context con, int resId, float ratio) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inScaled off, density scaling is skipped, so a ratio of 0.5 on a 200-pixel-wide
		// image gives w = 100.
		opt.inScaled = false;
		bmp = BitmapFactory.decodeResource(con.getResources(), resId, opt);
		src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		w = bmp.getWidth() * ratio;
		h = bmp.getHeight() * ratio;
	}
}
