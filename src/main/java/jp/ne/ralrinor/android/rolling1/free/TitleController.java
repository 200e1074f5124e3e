/*
 * Builds and draws the title screen: it loads bitmaps scaled to the screen width, places them,
 * turns a wheel and maps touches to actions. The constructor picks Japanese or English images from
 * the device locale. isJp then stays fixed and also decides which page the link buttons open.
 * moves advances the animation, draws paints a frame and putTouchDownPoint handles taps.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

//タイトル画面制御クラス
public class TitleController {
	Context con;
	MySurfaceView sv;
	Paint pbmp;
	// 縦横
	int myW,myH;
	int myW2, myH2;
	boolean isJp = true;
	int mi;
	MyBitmapTarget mb;
	//ビットマップ
	MyBitmap bmpBtnRed, bmpBtnGreen, bmpBtnBlue, bmpTitle, bmpTitleWheel, bmpTitleSub, bmpBtnPlay, bmpBtnApps, bmpBtnVoice;
	MyBitmapTarget btnRed, btnGreen, btnBlue, title, titleWheel, titleSub, btnPlay, btnApps, btnVoice;
	//表示比率
	float displayRatio;


	public TitleController(Context _con, MySurfaceView _sv, int _MyW, int _MyH) {
		con = _con;
		sv = _sv;
		myW = _MyW;
		myH = _MyH;
		myW2 = myW / 2;
		myH2 = myH / 2;

		// Only the language code "ja" selects the Japanese assets; every other locale gets the
		// English ones.
		isJp = con.getResources().getConfiguration().locale.getLanguage().equals("ja");
		pbmp = new Paint();
		pbmp.setAntiAlias(true);
		//表示比率
		displayRatio = myW/640f;

		//ビットマップ
		bmpBtnRed = new MyBitmap(con,R.drawable.btn_red,displayRatio);
		bmpBtnGreen = new MyBitmap(con,R.drawable.btn_green,displayRatio);
		bmpBtnBlue = new MyBitmap(con,R.drawable.btn_blue,displayRatio);

		if (isJp) {
			bmpTitle = new MyBitmap(con,R.drawable.title,displayRatio);
			bmpTitleWheel = new MyBitmap(con,R.drawable.title_wheel,displayRatio);
			bmpTitleSub = new MyBitmap(con,R.drawable.title_sub,displayRatio);
			bmpBtnPlay = new MyBitmap(con,R.drawable.btn_play,displayRatio);
			bmpBtnApps = new MyBitmap(con,R.drawable.btn_apps,displayRatio);
			bmpBtnVoice = new MyBitmap(con,R.drawable.btn_voice,displayRatio);
		} else {
			bmpTitle = new MyBitmap(con,R.drawable.title_e,displayRatio);
			bmpTitleWheel = new MyBitmap(con,R.drawable.title_wheel,displayRatio);
			bmpTitleSub = new MyBitmap(con,R.drawable.title_sub_e,displayRatio);
			bmpBtnPlay = new MyBitmap(con,R.drawable.btn_play_e,displayRatio);
			bmpBtnApps = new MyBitmap(con,R.drawable.btn_apps_e,displayRatio);
			bmpBtnVoice = new MyBitmap(con,R.drawable.btn_voice_e,displayRatio);
		}

		//ビットマップの位置設定
		btnRed = new MyBitmapTarget(myW,myH,bmpBtnRed,320*displayRatio,myH-450*displayRatio,0); //Button
		// Positions come from a layout 640 units wide, scaled by displayRatio (myW/640), with y
		// counted up from the bottom edge. On a 320-pixel-wide screen the ratio is 0.5, so this
		// target sits at x 160, y myH-190.
		btnGreen = new MyBitmapTarget(myW,myH,bmpBtnGreen,320*displayRatio,myH-380*displayRatio,0); //Button
		btnBlue = new MyBitmapTarget(myW,myH,bmpBtnBlue,320*displayRatio,myH-310*displayRatio,0); //Button
		title = new MyBitmapTarget(myW,myH,bmpTitle,320*displayRatio,myH-744*displayRatio,0); //Title Image
		// titleWheel is only created in the Japanese layout, so moves and draws need their isJp
		// checks to avoid touching a null target.
		if (isJp) {
			titleWheel = new MyBitmapTarget(myW,myH,bmpTitleWheel,544*displayRatio,myH-760*displayRatio,0); //Circle
			titleSub = new MyBitmapTarget(myW,myH,bmpTitleSub,526*displayRatio,myH-672*displayRatio,0); //Title Image
		} else {
			titleSub = new MyBitmapTarget(myW,myH,bmpTitleSub,546*displayRatio,myH-676*displayRatio,0); //Title Image
		}
		btnPlay = new MyBitmapTarget(myW,myH,bmpBtnPlay,320*displayRatio,myH-596*displayRatio,0); //Button
		btnApps = new MyBitmapTarget(myW,myH,bmpBtnApps,320*displayRatio,myH-188*displayRatio,0); //Button
		btnVoice = new MyBitmapTarget(myW,myH,bmpBtnVoice,320*displayRatio,myH-100*displayRatio,0); //Button
	}


	public void resume() {
		Globals.Log("TitleController:Resume");
	}


	public void pause() {
		Globals.Log("TitleController:pause");
	}


	//タッチ
	public void putTouchDownPoint(float x, float y) {
		// Targets are tested in order and only the first hit acts. Hit areas are each target's
		// dstR, the same rectangles the images are drawn into.
		if (btnPlay.dstR.contains(x, y)) {
			sv.changeDisplayState(2);
		} else if (btnApps.dstR.contains(x, y)) {
			if (isJp) {
				con.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.maker.example/app/MovePaint10aand/index.php")));
			} else {
				con.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.maker.example/app/MovePaint10aand/index_en.php")));
			}
		} else if (btnVoice.dstR.contains(x, y)) {
			if (isJp) {
				con.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://app.maker.example/saiten/and/index.php?mp=10a")));
			} else {
				con.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://app.maker.example/saiten/and/index_en.php?mp=10a")));
			}
		}
	}


	public void moves() {
		if (isJp) {
			// Turns the wheel 2 degrees counter-clockwise per call, so its speed follows how often
			// moves is called.
			titleWheel.rotation = Globals.addDeg(titleWheel.rotation, -2f);
		}
	}


	// ビットマップの表示
	public void myDrawBitmap(Canvas c,MyBitmapTarget mb) {
		// Targets with isAlive false are skipped. useAlt picks the alternate bitmap, and either
		// one draws its src rectangle into dstR.
		if (mb.isAlive) {
			// Only rotated targets pay for save/rotate/restore. The rotation pivots on (x, y), and
			// restore keeps later draws unrotated.
			if (mb.rotation != 0) {
				c.save();
				c.rotate(mb.rotation, mb.x, mb.y);
				if (mb.useAlt) {
					c.drawBitmap(mb.altMyBmp.bmp, mb.altMyBmp.src, mb.dstR, pbmp);
				} else {
					c.drawBitmap(mb.myBmp.bmp, mb.myBmp.src, mb.dstR, pbmp);
				}
				c.restore();
			} else {
				if (mb.useAlt) {
					c.drawBitmap(mb.altMyBmp.bmp, mb.altMyBmp.src, mb.dstR, pbmp);
				} else {
					c.drawBitmap(mb.myBmp.bmp, mb.myBmp.src, mb.dstR, pbmp);
				}
			}
		}
	}

	
	//表示
	public void draws(Canvas c) {
		// Draw order is back to front: later calls paint over earlier ones where they overlap.
		myDrawBitmap(c,btnRed);
		myDrawBitmap(c,btnGreen);
		myDrawBitmap(c,btnBlue);
		myDrawBitmap(c,title);
		if (isJp) {
			myDrawBitmap(c,titleWheel);
		}
		myDrawBitmap(c,titleSub);
		myDrawBitmap(c,btnPlay);
		myDrawBitmap(c,btnApps);
		myDrawBitmap(c,btnVoice);
	}
}
