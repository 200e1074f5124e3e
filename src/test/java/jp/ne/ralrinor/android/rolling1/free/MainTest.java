/*
 * Robolectric tests that drive the whole app with real touch events on the view. They then check
 * controller state, bodies in the Box2D world, sounds played, intents started and pixels of the
 * drawn frame. The qualifiers w320dp-h480dp at xhdpi (2 px per dp) give a 640x960 pixel screen,
 * which every coordinate here assumes. The game loop runs on its own thread, so any check that
 * depends on time polls with await instead of asserting at once.
 */
package jp.ne.ralrinor.android.rolling1.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.function.BooleanSupplier;

/** Main and MySurfaceView as the program joins them, on the stand-in 640x960 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-xhdpi")
public class MainTest {
	ActivityController<Main> controller;
	Main main;
	MySurfaceView sv;
	SensorManager sensors;
	Sensor accelerometer;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		sensors = (SensorManager)main.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the activity goes visible, so it is present when play
		// creates the game controller and when resume registers listeners again.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// visible attaches and lays out the window; through ShadowScreenSurfaceView that creates
		// the surface and starts the game loop.
		controller.start().postCreate(null).resume().visible();
		sv = main.sv;
	}

	@After
	public void stop() {
		// Teardown is skipped when a test has already destroyed the activity itself.
		if (!main.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		sv.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		// A tap is a DOWN then an UP at one point with no MOVE between.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void await(String what, BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about 5 s. The final assert checks once more, so a late
		// success still passes and a timeout reports what.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(what, done.getAsBoolean());
	}

	int pixel(int x, int y) {
		// The shadow holds this lock from lockCanvas to unlockCanvasAndPost, so a pixel is never
		// read halfway through a frame.
		ShadowScreenSurfaceView screen = Shadow.extract(sv);
		screen.lock.lock();
		try {
			return screen.screen.getPixel(x, y);
		} finally {
			screen.lock.unlock();
		}
	}

	MainController play() {
		// Tapping (320, 364) on the title screen switches to the game, as playShowsTheGameScreen
		// checks.
		tap(320, 364);
		return sv.mainController;
	}

	ShadowSoundPool sounds(MainController mc) {
		return shadowOf(mc.mysound.pool);
	}

	Body bodyOf(MainController mc, MyBitmapTarget target) {
		// Bodies are read under the world's monitor, the same one the tests hold around
		// setTransform and touches on bodies, so as not to race the game thread. getBodies refills
		// the controller's array.
		synchronized (mc.mWorld) {
			mc.mWorld.getBodies(mc.bodies);
			for (Body b : mc.bodies) {
				if (b.getUserData() == target) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void playShowsTheGameScreen() throws Exception {
		// The game controller does not exist before the first switch to the game.
		assertNull(sv.mainController);
		play();
		assertEquals(2, sv.displayState);
		// A pixel of wheel2's colour at its place shows that the loop thread has drawn the game
		// screen.
		await("wheel2 drawn", () -> pixel(489, 724) == Color.rgb(0x80, 0x40, 0xc0));
	}

	@Test
	public void appsAndVoiceOpenTheEnglishPages() {
		// The top-left corner of the title screen opens nothing and stays on the title.
		tap(20, 20);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(1, sv.displayState);
		// The taps at y 772 and 860 each start an ACTION_VIEW intent, and the default locale
		// chooses the English pages.
		tap(320, 772);
		Intent apps = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		assertEquals("http://www.maker.example/app/MovePaint10aand/index_en.php", apps.getDataString());
		tap(320, 860);
		assertEquals("http://app.maker.example/saiten/and/index_en.php?mp=10a",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	@Config(qualifiers = "ja-w320dp-h480dp-xhdpi")
	public void appsAndVoiceOpenTheJapanesePagesAndTheTitleWheelTurns() throws Exception {
		tap(320, 772);
		assertEquals("http://www.maker.example/app/MovePaint10aand/index.php",
				shadowOf(main).getNextStartedActivity().getDataString());
		tap(320, 860);
		assertEquals("http://app.maker.example/saiten/and/index.php?mp=10a",
				shadowOf(main).getNextStartedActivity().getDataString());
		// The title wheel's rotation changing shows that the title's moves step runs on the loop
		// thread.
		float start = sv.titleController.titleWheel.rotation;
		await("title wheel turns", () -> sv.titleController.titleWheel.rotation != start);
	}

	@Test
	public void aTapOnOpenSpaceMakesABallThatFallsAndIsRemovedBelowTheScreen() throws Exception {
		MainController mc = play();
		// balls is a fixed pool. The first ball takes slot 0, and the slot is reused once that
		// ball is removed, as the last assert checks.
		MyBitmapTarget ball = mc.balls[0];
		tap(300, 100);
		assertTrue(ball.isAlive);
		assertTrue(sounds(mc).wasResourcePlayed(R.raw.add));
		Body body = bodyOf(mc, ball);
		// Body positions are in world units; times 64 gives pixels, within 1 px of the tap.
		assertEquals(300, body.getPosition().x * 64, 1);
		await("ball falls", () -> ball.y > 130);
		synchronized (mc.mWorld) {
			// The body is moved 401 px below the 960 px screen bottom, so the test need not wait
			// out a full fall before the removal.
			body.setTransform(300 / 64f, (960 + 401) / 64f, 0);
		}
		await("ball removed", () -> !ball.isAlive);
		assertNull(bodyOf(mc, ball));
		tap(300, 100);
		assertTrue("slot 0 is used again", ball.isAlive);
	}

	@Test
	public void touchingABallDragsItAndLiftingLetsGo() throws Exception {
		MainController mc = play();
		MyBitmapTarget ball = mc.balls[0];
		tap(300, 100);
		Body body = bodyOf(mc, ball);
		synchronized (mc.mWorld) {
			// A DOWN on the ball's centre grabs it with a mouse joint instead of making a new
			// ball, as the next two asserts check.
			touch(MotionEvent.ACTION_DOWN, body.getPosition().x * 64, body.getPosition().y * 64);
		}
		assertNotNull(mc.mouseJoint);
		assertFalse("no new ball", mc.balls[1].isAlive);
		touch(MotionEvent.ACTION_MOVE, 180, 60);
		// The ball follows the MOVE point to within 5 px.
		await("ball dragged", () -> Math.abs(ball.x - 180) < 5 && Math.abs(ball.y - 60) < 5);
		touch(MotionEvent.ACTION_UP, 180, 60);
		// UP removes the joint at once, and the released ball falls again.
		assertNull(mc.mouseJoint);
		await("ball let go", () -> ball.y > 90);
	}

	@Test
	public void theButtonsToggleTheirPartsClickAndSwapImages() throws Exception {
		MainController mc = play();
		// Colours of btn1's two images as they appear in the drawn frame.
		int on = Color.rgb(0x20, 0xc0, 0x20);
		int off = Color.rgb(0x90, 0x90, 0x90);
		// btn1 starts showing "on" with bar1 stopped: the opposite mapping.
		assertFalse(mc.bar1Joint.isMotorEnabled());
		// bar1's body turns about its pivot on btn1, with its centre 150 px along the bar, as drawn.
		assertEquals(150, bodyOf(mc, mc.bar1).getWorldCenter().dst(72 / 64f, 406 / 64f) * 64, 2);
		await("btn1 drawn", () -> pixel(72, 388) == on);
		// (72, 406) is both btn1 and bar1's pivot. The tap starts bar1's motor, clears useAlt and
		// plays the koke sound.
		tap(72, 406);
		assertTrue(mc.bar1Joint.isMotorEnabled());
		assertFalse(mc.btn1.useAlt);
		await("btn1 swaps its image", () -> pixel(72, 388) == off);
		await("bar1 turns", () -> mc.bar1.rotation < -7);
		assertTrue(sounds(mc).wasResourcePlayed(R.raw.koke));

		// btn2 drives two parts: one tap stops the motors of both bar2 and bar3.
		tap(192, 578);
		assertFalse(mc.btn2.useAlt);
		assertFalse(mc.bar2Joint.isMotorEnabled());
		assertFalse(mc.bar3Joint.isMotorEnabled());
		tap(121, 924);
		assertFalse(mc.btn4.useAlt);
		assertFalse(mc.bar4Joint.isMotorEnabled());
		// btn5's hit circle is 36 px: just outside makes a ball, just inside toggles.
		tap(528, 924 - 37);
		// 37 px from btn5's centre lies outside its circle, so the tap makes ball 0 and btn5 keeps
		// useAlt.
		assertTrue(mc.btn5.useAlt);
		assertTrue(mc.balls[0].isAlive);
		// 35 px lies inside the circle, so btn5 toggles and bar5 stops.
		tap(528, 924 - 35);
		assertFalse(mc.btn5.useAlt);
		assertFalse(mc.bar5Joint.isMotorEnabled());
		// A second tap on btn4 turns bar4's motor back on, so each tap toggles it.
		tap(121, 924);
		assertTrue(mc.bar4Joint.isMotorEnabled());

		Body wheel2 = bodyOf(mc, mc.wheel2);
		// wheel2 first turns with a negative angular velocity. A tap on it sets useAlt, reverses
		// the spin, plays koke and shows its other image.
		await("wheel2 turns", () -> wheel2.getAngularVelocity() < -0.5f);
		// Clearing the recorded sounds makes the later koke check about this tap alone.
		sounds(mc).clearPlayed();
		tap(489, 724);
		assertTrue(mc.wheel2.useAlt);
		await("wheel2 reverses", () -> wheel2.getAngularVelocity() > 0.5f);
		assertTrue(sounds(mc).wasResourcePlayed(R.raw.koke));
		await("wheel2 swaps its image", () -> pixel(489, 724) == Color.rgb(0xe0, 0xa0, 0x00));
	}

	@Test
	public void btn3RunsBothFansAndTheFansBlowTheRightColumnUp() throws Exception {
		MainController mc = play();
		// Both fans start with useAlt set.
		assertTrue(mc.fan1.useAlt && mc.fan2.useAlt);
		MyBitmapTarget ball = mc.balls[0];
		// A ball made at (610, 800) in the right column is blown up past y 700.
		tap(610, 800);
		await("ball blown up", () -> ball.y < 700);
		// Above the line myH - 890 the air pushes balls left.
		Body body = bodyOf(mc, ball);
		synchronized (mc.mWorld) {
			// y 50 lies above the line myH - 890, which is 70 on this 960 px screen.
			body.setTransform(610 / 64f, 50 / 64f, 0);
		}
		await("ball pushed left", () -> ball.x < 600);

		// (14, 884) is btn3. One tap clears useAlt on it and on both fans.
		tap(14, 884);
		assertFalse(mc.btn3.useAlt);
		assertFalse(mc.fan1.useAlt || mc.fan2.useAlt);
		MyBitmapTarget ball2 = mc.balls[1];
		tap(610, 800);
		// With the fans off, the second ball falls below 830 instead of rising.
		await("ball falls with the fans off", () -> ball2.y > 830);
	}

	@Test
	public void tiltSteersGravitySideways() {
		MainController mc = play();
		// An x acceleration of 4 gives a world gravity x of exactly -4: the sign flips and nothing
		// is scaled.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {4f, 0, 0}).build());
		assertEquals(-4f, mc.mWorld.getGravity().x, 0);
	}

	@Test
	public void withPrefTiltOffNoSensorListenerIsRegistered() {
		// The preference is committed before play, so the controller sees PrefTilt false when it
		// is made and never registers with the sensor manager.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("PrefTilt", false).commit();
		MainController mc = play();
		assertFalse(shadowOf(sensors).hasListener(mc));
	}

	@Test
	public void theMenuDeletesEveryBallAndIsOnlyOnTheGameScreen() {
		// On the title screen onPrepareOptionsMenu returns false, so no menu shows.
		assertFalse(main.onPrepareOptionsMenu(new RoboMenu(main)));
		MainController mc = play();
		tap(300, 100);
		tap(400, 100);
		Body held = bodyOf(mc, mc.balls[0]);
		synchronized (mc.mWorld) {
			// Pressing on ball 0 grabs it, so deleting all balls must also drop its mouse joint.
			touch(MotionEvent.ACTION_DOWN, held.getPosition().x * 64, held.getPosition().y * 64);
		}
		RoboMenu menu = new RoboMenu(main);
		assertTrue(main.onPrepareOptionsMenu(menu));
		assertEquals(1, menu.size());
		// The title comes from R.string.MAIN_MENU1 in the default locale.
		assertEquals("Delete all balls", menu.getItem(0).getTitle().toString());
		assertTrue(main.onOptionsItemSelected(menu.getItem(0)));
		assertFalse(mc.balls[0].isAlive || mc.balls[1].isAlive);
		assertNull(bodyOf(mc, mc.balls[0]));
		assertNull(bodyOf(mc, mc.balls[1]));
		assertNull("the held ball's joint went with it", mc.mouseJoint);
		// The finger lifts after the delete, when no joint is left to release.
		touch(MotionEvent.ACTION_UP, 300, 100);
	}

	@Test
	public void pauseReleasesSoundAndSensorAndResumeBringsThemBack() {
		MainController mc = play();
		assertTrue(shadowOf(sensors).hasListener(mc));
		// Pausing releases the sound pool, setting mysound to null, and unregisters the sensor
		// listener. Resuming makes a new pool and registers again. sounds(mc) reads the new pool,
		// so the last assert checks that the new pool plays.
		controller.pause();
		assertNull(mc.mysound);
		assertFalse(shadowOf(sensors).hasListener(mc));
		controller.resume();
		assertNotNull(mc.mysound);
		assertTrue(shadowOf(sensors).hasListener(mc));
		tap(300, 100);
		assertTrue(sounds(mc).wasResourcePlayed(R.raw.add));
	}

	@Test
	public void destroyStopsTheGameLoop() {
		Thread loop = sv.thread;
		assertTrue(loop.isAlive());
		// destroy detaches the view, and the shadow's surfaceDestroyed call joins the loop thread,
		// so the thread is already dead when destroy returns.
		controller.pause().stop().destroy();
		assertFalse(loop.isAlive());
	}
}
