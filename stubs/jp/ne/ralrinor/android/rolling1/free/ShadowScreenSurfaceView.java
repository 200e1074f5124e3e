package jp.ne.ralrinor.android.rolling1.free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the device's screen and window, for Robolectric (set in robolectric.properties).
 * The holder draws into a Bitmap the size of the view. The surface callbacks are called as the
 * window would call them: created and changed once the view is attached, visible and laid out,
 * destroyed when it is detached or hidden.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {
	@RealObject SurfaceView view;
	final ReentrantLock lock = new ReentrantLock();
	Bitmap screen;
	boolean attached;

	final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			lock.lock();
			if (screen == null) {
				lock.unlock();
				return null;
			}
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas c) {
			lock.unlock();
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		attached = true;
	}

	@Implementation
	protected void onDetachedFromWindow() {
		attached = false;
		updateSurface();
	}

	// SurfaceView calls this when its frame, its visibility or its window's visibility changes.
	@Implementation
	protected void updateSurface() {
		boolean shown = attached && view.getWindowVisibility() == View.VISIBLE
				&& view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
		if (shown && screen == null) {
			screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
				cb.surfaceCreated(holder);
				cb.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
			}
		} else if (!shown && screen != null) {
			for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
				cb.surfaceDestroyed(holder);
			}
			screen = null;
		}
	}

	/** Writes the last frame drawn, as a PNG. */
	public void writeScreen(String path) throws IOException {
		lock.lock();
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			lock.unlock();
		}
	}
}
