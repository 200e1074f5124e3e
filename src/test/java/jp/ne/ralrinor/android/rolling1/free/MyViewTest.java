/*
 * Draws a MyView into an 8x8 bitmap and reads the centre pixel. The pixel must be yellow by
 * default and otherwise match whichever of colour and bitmap was set last.
 */
package jp.ne.ralrinor.android.rolling1.free;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyViewTest {
	static int drawn(MyView v) {
		Bitmap out = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// draw runs the view's own drawing on a software canvas. The centre pixel (4, 4) keeps
		// clear of the edges.
		v.draw(new Canvas(out));
		return out.getPixel(4, 4);
	}

	@Test
	public void paintsItsColourOrItsBitmap() {
		MyView v = new MyView(RuntimeEnvironment.getApplication());
		v.layout(0, 0, 8, 8);
		assertEquals(Color.YELLOW, drawn(v));
		v.setColor(Color.BLUE);
		assertEquals(Color.BLUE, drawn(v));
		// A 2x2 red bitmap fills the 8x8 view, so the centre reads red. A colour set afterwards
		// takes over again.
		Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		v.setBitmap(red);
		assertEquals(Color.RED, drawn(v));
		v.setColor(Color.GREEN);
		assertEquals(Color.GREEN, drawn(v));
	}
}
