/*
 * Game view that owns the drawing thread. The surface callbacks start and stop the thread, and
 * each 20 ms frame first advances, then draws, either the title controller or the game controller,
 * chosen by displayState. Touches are routed the same way, and only presses reach the title. The
 * game controller is made on the first switch to state 2, using the size read when the surface was
 * created. Activity pause and resume go to whichever controllers already exist.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// 画面の切り替えとゲームループ
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	Context con;
	SurfaceHolder holder;
	Thread thread;
	/**
	 * Written on the UI thread and read by the loop thread on every pass.
	 */
	volatile boolean isRunning;
	// 1: タイトル画面, 2: ゲーム画面
	volatile int displayState = 1;
	TitleController titleController;
	MainController mainController;
	int myW, myH;

	public MySurfaceView(Context _con) {
		super(_con);
		con = _con;
		holder = getHolder();
		holder.addCallback(this);
	}

	public void changeDisplayState(int state) {
		// The controller is created on first use so it gets the real surface size; later switches
		// reuse it with its state intact.
		if (state == 2 && mainController == null) {
			mainController = new MainController(con, this, myW, myH);
		}
		displayState = state;
	}

	@Override
	public void surfaceCreated(SurfaceHolder h) {
		// The size is known only once the surface exists. The title controller is kept when the
		// surface is created again, so its state survives.
		myW = getWidth();
		myH = getHeight();
		if (titleController == null) {
			titleController = new TitleController(con, this, myW, myH);
		}
		isRunning = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder h) {
		isRunning = false;
		try {
			// Waiting for the loop to finish ensures no frame locks the canvas after the surface
			// is gone.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// 1コマ 20ms (MainController は 1コマで 0.02秒進める)
	@Override
	public void run() {
		while (isRunning) {
			long start = System.currentTimeMillis();
			if (displayState == 1) {
				titleController.moves();
			} else {
				mainController.moves();
			}
			// lockCanvas can return null when no surface is ready. That frame skips drawing, but
			// its moves step has already run.
			Canvas c = holder.lockCanvas();
			if (c != null) {
				c.drawColor(Color.WHITE);
				if (displayState == 1) {
					titleController.draws(c);
				} else {
					mainController.draws(c);
				}
				holder.unlockCanvasAndPost(c);
			}
			// A frame that took 7 ms sleeps 13 ms. One that takes over 20 ms starts the next at
			// once, so the game then runs slower than real time.
			long rest = 20 - (System.currentTimeMillis() - start);
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (displayState == 1) {
					titleController.putTouchDownPoint(x, y);
				} else {
					mainController.putTouchDownPoint(x, y);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (displayState == 2) {
					mainController.putTouchMovePoint(x, y);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (displayState == 2) {
					mainController.putTouchUpPoint(x, y);
				}
				break;
		}
		// Every touch is consumed, so MOVE and UP events keep arriving after a DOWN.
		return true;
	}

	public void resume() {
		if (titleController != null) {
			titleController.resume();
		}
		if (mainController != null) {
			mainController.resume();
		}
	}

	public void pause() {
		if (titleController != null) {
			titleController.pause();
		}
		if (mainController != null) {
			mainController.pause();
		}
	}
}
