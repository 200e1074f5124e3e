/*
 * Describes where an image goes on screen: a point, an angle in degrees, and an anchor saying
 * where that point falls on the image. move recomputes the destination rectangle from these values
 * and the primary image's scaled size.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.graphics.RectF;

// 画面に置く画像
public class MyBitmapTarget {
	float x, y;
	// 角度 (度)
	float rotation;
	// (x, y) が画像のどこにあたるか (幅・高さに対する割合)
	float anchorX, anchorY;
	int tag;
	boolean isAlive = true;
	boolean useAlt = false;
	MyBitmap myBmp, altMyBmp;
	// 表示先の矩形
	RectF dstR = new RectF();

	public MyBitmapTarget(int W, int H, MyBitmap bmp, float _x, float _y, int _tag) {
		this(W, H, bmp, null, _x, _y, 0.5f, 0.5f, _tag);
	}

	public MyBitmapTarget(int W, int H, MyBitmap bmp, MyBitmap altBmp, float _x, float _y, int _tag) {
		this(W, H, bmp, altBmp, _x, _y, 0.5f, 0.5f, _tag);
	}

	public MyBitmapTarget(int W, int H, MyBitmap bmp, float _x, float _y, float _anchorX, float _anchorY, int _tag) {
		this(W, H, bmp, null, _x, _y, _anchorX, _anchorY, _tag);
	}

	private MyBitmapTarget(int W, int H, MyBitmap bmp, MyBitmap altBmp, float _x, float _y, float _anchorX, float _anchorY, int _tag) {
		myBmp = bmp;
		altMyBmp = altBmp;
		anchorX = _anchorX;
		anchorY = _anchorY;
		tag = _tag;
		// The public constructors default to a centred anchor and no second image. Calling move
		// here fills dstR from the start.
		move(_x, _y, 0);
	}

	// 位置と角度を設定し、表示先の矩形を置き直す
	public void move(float _x, float _y, float deg) {
		x = _x;
		y = _y;
		rotation = deg;
		// Only myBmp's size is used, and rotation plays no part. Anchor (0.5, 0.5), point (100,
		// 200) and a 40x20 image give left 80, top 190, right 120, bottom 210.
		dstR.set(x - anchorX * myBmp.w, y - anchorY * myBmp.h,
				x + (1 - anchorX) * myBmp.w, y + (1 - anchorY) * myBmp.h);
	}
}
