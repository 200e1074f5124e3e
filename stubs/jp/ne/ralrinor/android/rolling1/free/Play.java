package jp.ne.ralrinor.android.rolling1.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

/**
 * Stand-in for a phone: starts Main under Robolectric and plays the steps of -Dsteps, separated
 * by ';': "tap X Y", "drag X1 Y1 X2 Y2", "wait MS", "tilt AX", "menu". After each step the
 * screen goes to target/screens/NN.png. -Dqualifiers replaces the screen's qualifiers.
 * Run it with: mvn -q test -Dtest=Play -Dsteps="..."
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-xhdpi")
public class Play {
	MySurfaceView sv;

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		String qualifiers = System.getProperty("qualifiers");
		if (qualifiers != null && !qualifiers.isEmpty()) {
			RuntimeEnvironment.setQualifiers(qualifiers);
		}
		Context app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager)app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);

		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		sv = main.sv;
		new File("target/screens").mkdirs();
		String[] steps = System.getProperty("steps", "wait 300").split(";");
		for (int n = 0; n < steps.length; n++) {
			String step = steps[n].trim();
			String[] a = step.split("\\s+");
			switch (a[0]) {
				case "tap":
					touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
					touch(MotionEvent.ACTION_UP, f(a[1]), f(a[2]));
					break;
				case "drag":
					touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
					for (int i = 1; i <= 5; i++) {
						Thread.sleep(20);
						touch(MotionEvent.ACTION_MOVE, f(a[1]) + (f(a[3]) - f(a[1])) * i / 5,
								f(a[2]) + (f(a[4]) - f(a[2])) * i / 5);
					}
					touch(MotionEvent.ACTION_UP, f(a[3]), f(a[4]));
					break;
				case "wait":
					Thread.sleep(Long.parseLong(a[1]));
					break;
				case "tilt":
					// Unlike a real accelerometer, which also measures gravity (about 9.81 m/s² on
					// the z axis when the phone lies flat), this sends only the given x value,
					// with y and z at 0.
					shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
							.setSensor(accelerometer).setValues(new float[] {f(a[1]), 0, 0}).build());
					break;
				case "menu":
					RoboMenu menu = new RoboMenu(main);
					if (main.onPrepareOptionsMenu(menu)) {
						MenuItem item = menu.getItem(0);
						main.onOptionsItemSelected(item);
					}
					break;
				default:
					throw new IllegalArgumentException("unknown step: " + step);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(40);
			String file = String.format("target/screens/%02d.png", n + 1);
			((ShadowScreenSurfaceView)Shadow.extract(sv)).writeScreen(file);
			Intent opened = shadowOf(main).getNextStartedActivity();
			System.out.println("step " + (n + 1) + ": " + step + " -> " + file
					+ (opened != null ? " opens " + opened.getDataString() : ""));
		}
		controller.pause().stop().destroy();
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		sv.dispatchTouchEvent(e);
		e.recycle();
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}
}
