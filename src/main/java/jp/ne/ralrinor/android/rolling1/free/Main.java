/*
 * Activity that shows one MySurfaceView and passes onResume and onPause on to it. Its single
 * options-menu item removes every ball through the game controller, and the item is offered only
 * while the view is in game state 2.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

// 起動画面
public class Main extends Activity {
	static final int MENU_DELETE_ALL_BALL = Menu.FIRST;
	MySurfaceView sv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sv = new MySurfaceView(this);
		setContentView(sv);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sv.resume();
	}

	@Override
	protected void onPause() {
		sv.pause();
		super.onPause();
	}

	// メニューはゲーム画面でだけ出す
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing first keeps the item from piling up each time the menu opens; returning false
		// on the title screen shows no menu at all.
		menu.clear();
		if (sv.displayState != 2) {
			return false;
		}
		menu.add(Menu.NONE, MENU_DELETE_ALL_BALL, Menu.NONE, R.string.MAIN_MENU1);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_DELETE_ALL_BALL) {
			sv.mainController.deleteAllBall();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
