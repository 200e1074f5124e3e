/*
 * Fills the view with a solid colour and, when a bitmap is set, stretches the whole bitmap over
 * it. Each setter and onSizeChanged updates the shared rectangles or colour, then posts an empty
 * message whose handler calls invalidate, so onDraw repaints later on the handler's thread.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class MyView extends View {
	Handler han;
	// サイズ
	int MyW, MyH;
	// ビットマップ
	Bitmap bmp = null;
	// 文脈
	Context con;
	// 矩形
	Rect rSrc, rDst;
	// 色
	int col;
	public MyView(Context _con) {
		super(_con);
		con = _con;
		// ハンドラの設定
		han = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 再描画
				invalidate();
			}
		};
		rSrc = new Rect();
		rDst = new Rect();
		// 色
		col = Color.rgb(255, 255, 0);
	}
	// サイズ取得
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		MyW = w;
		MyH = h;
		// The destination covers the whole view, so the bitmap is scaled to fill it without
		// keeping its aspect ratio.
		rDst.set(0, 0, MyW, MyH);
		han.sendEmptyMessage(0);
	}
	// 終了処理
	public void destroy() {
	}
	// 外部から呼び出して画像を設定
	public void setBitmap(Bitmap _bmp) {
		bmp = _bmp;
		// The bitmap must be non-null here, since its size is read at once.
		rSrc.set(0, 0, bmp.getWidth(), bmp.getHeight());
		han.sendEmptyMessage(0);
	}
	// 外部から呼び出して色を設定
	public void setColor(int _col) {
		// Dropping the bitmap makes onDraw paint only the colour.
		bmp = null;
		col = _col;
		han.sendEmptyMessage(0);
	}
	// 描画
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		// 色で初期化
		c.drawColor(col);
		// 画像があれば全面に描く
		if (bmp != null) {
			c.drawBitmap(bmp, rSrc, rDst, null);
		}
	}
}
