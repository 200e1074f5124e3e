/*
 * Runs a ball-rolling playfield drawn on an Android canvas. The constructor loads scaled bitmaps
 * for bars, wheels, buttons, fans and a pool of 500 balls, then builds a Box2D world whose static
 * boxes, wheels and motor-driven bars sit at those same sprite positions. Touch handlers do one of
 * three things: toggle a button (and with it a joint motor or the fans), drag a ball with a mouse
 * joint, or spawn a ball from the pool. moves() steps the world, copies each body's position and
 * angle to the MyBitmapTarget held as its user data, applies fan effects and retires balls far
 * below the screen; draws() then paints everything. Accelerometer readings feed the world's
 * horizontal gravity.
 */
package jp.ne.ralrinor.android.rolling1.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Also registered as the accelerometer listener, so sensor callbacks arrive here alongside the
 * touch and frame calls.
 */
public class MainController implements SensorEventListener {
	/**
	 * Tag that marks a sprite as a ball: only targets with this tag can be grabbed, are moved by
	 * fans, are removed when they fall off, and are drawn without canvas rotation.
	 */
	public static final int TAG_SP_BALL = 1;
	
	MySound mysound = null;
	Context con;
	MySurfaceView sv;
	
	/**
	 * Screen size in pixels, plus half of each; myW2 and myH2 are integer halves, so odd sizes
	 * round down.
	 */
	int myW,myH,myW2,myH2;
		
	/**
	 * These index and target fields are reused as loop variables by addNewBallAt, deleteAllBall
	 * and draws instead of locals.
	 */
	int ballIndex;
	MyBitmapTarget currentBall;
	int deleteIndex;
	MyBitmapTarget deadBallTarget;
	int drawIndex;
	MyBitmapTarget db;
	int mi;
	
	/**
	 * Fixed pool of ball sprites; a slot is free while its isAlive is false, and live slots are
	 * the ones drawn.
	 */
	MyBitmapTarget [] balls;
	Paint pbmp;
	
	/**
	 * Counts calls to moves(); draws() uses it to time the fan animation.
	 */
	long mkCount;

	// Box2d related fields
	protected World mWorld;
	/**
	 * Non-null only while a finger holds a ball; created on touch down and destroyed on touch up.
	 */
	MouseJoint mouseJoint;
	/**
	 * Scratch array refilled from the world by getBodies() each time the bodies are walked.
	 */
	Array<Body> bodies = new Array<Body>();
	/**
	 * Static body at the origin that anchors every revolute joint and the mouse joint.
	 */
	Body groundBody;
	Body lastBody;
	
	/**
	 * Reused for each touch conversion to world units, so no vector is allocated per event.
	 */
	private Vector2 touchWorldVec;
	/**
	 * Holds the gravity vector; initBox2dWorld sets it first, and onSensorChanged then overwrites
	 * the x component.
	 */
	private Vector2 gravVec;
	Vector2 mv;
	
	// Accelerometer
	private SensorManager manager;

    /**
     * Bodies collected during a walk over the world and destroyed afterwards: removeList by
     * moves(), removeList2 by deleteAllBall().
     */
    ArrayList<Body> removeList;
    ArrayList<Body> removeList2;
    
    MyBitmapTarget movedTarget;

    
	// other objects are here
	float displayRatio;
	
	MyBitmap bmpBall;
	MyBitmap bmpBtnReturn;
	MyBitmap bmpBarA;
	MyBitmapTarget barA;
	MyBitmap bmpBarB;
	MyBitmapTarget barB;
	MyBitmap bmpBarC;
	MyBitmapTarget barC;
	MyBitmap bmpBarDE; // use for 2 bars
	MyBitmapTarget barD;
	MyBitmapTarget barE;
	MyBitmap bmpBarF;
	MyBitmapTarget barF;
	MyBitmap bmpBarGH; 
	MyBitmapTarget barG;
	MyBitmapTarget barH;
	MyBitmap bmpBarI;
	MyBitmapTarget barI;
	MyBitmap bmpBarJ;
	MyBitmapTarget barJ;
	MyBitmap bmpWheel1;//round1
	MyBitmapTarget wheel1a;
	MyBitmapTarget wheel1b;
	MyBitmap bmpWheel2; //round2
	MyBitmap bmpWheel2On;
	MyBitmapTarget wheel2;
	MyBitmap bmpBtn;//off
	MyBitmap bmpBtnOn;//on
	MyBitmapTarget btn1;
	MyBitmapTarget btn2;
	MyBitmapTarget btn3;
	MyBitmapTarget btn4;
	MyBitmapTarget btn5;
	MyBitmap bmpBar1;//moving bar 1
	MyBitmapTarget bar1;
	RevoluteJoint bar1Joint;

	MyBitmap bmpBar2;//moving bar 2
	MyBitmapTarget bar2;
	RevoluteJoint bar2Joint;
	
    MyBitmap bmpBar3;//moving bar 3
    MyBitmapTarget bar3;
    RevoluteJoint bar3Joint;

    MyBitmap bmpBar4;//moving bar 4
    MyBitmapTarget bar4;
    RevoluteJoint bar4Joint;
    
    MyBitmap bmpBar5;//moving bar 5
    MyBitmapTarget bar5;
    RevoluteJoint bar5Joint;
    RevoluteJoint wheel2Joint;

    
    MyBitmap bmpFan10;//fan1 stop
    MyBitmap bmpFan11;//fan1 running
    MyBitmapTarget fan1;
    
    MyBitmap bmpFan20;//fan2 stop
    MyBitmap bmpFan21;//fan2 running
    MyBitmapTarget fan2;

    
	/**
	 * The gdx native library is loaded first because the Box2D World and bodies built later in
	 * initBox2dWorld depend on it.
	 */
	public MainController(Context _con, MySurfaceView _sv, int _MyW, int _MyH){
		System.loadLibrary("gdx");
		con = _con;
		sv = _sv;
		myW = _MyW;
		myH = _MyH;
		myW2 = myW / 2;
		myH2 = myH / 2;
		mysound = new MySound(con);
		balls = new MyBitmapTarget[500];
		pbmp = new Paint();
		pbmp.setAntiAlias(true);

		touchWorldVec = new Vector2();
		gravVec = new Vector2();
		mv = new Vector2();
		removeList = new ArrayList<Body>(500);
		removeList2 = new ArrayList<Body>(500);
		
		// Layout coordinates are written for a 640-pixel-wide screen; on a 1080-pixel-wide screen
		// the ratio is 1080 / 640 = 1.6875, so 50 becomes 84.375 pixels.
		displayRatio = myW / 640.0f;// scale factor
		bmpBall = new MyBitmap(con,R.drawable.ball,displayRatio);
		// Every ball sprite is created now and marked dead; addNewBallAt later reactivates one
		// instead of allocating.
		for(int si=0 ; si < 500 ; si++){
			balls[si] = new MyBitmapTarget(myW, myH, bmpBall, 0, 0, TAG_SP_BALL);
			balls[si].isAlive = false;
		}
				
		bmpBarA = new MyBitmap(con,R.drawable.bara,displayRatio);
		// Vertical positions are measured up from the bottom edge: y = myH - 43 * displayRatio
		// places barA 43 scaled pixels above the bottom.
		barA = new MyBitmapTarget(myW, myH, bmpBarA, 50*displayRatio, myH - 43*displayRatio, 0);
		bmpBarB = new MyBitmap(con,R.drawable.barb,displayRatio);
		barB = new MyBitmapTarget(myW, myH, bmpBarB, 566*displayRatio, myH - 43*displayRatio, 0);
		bmpBarC = new MyBitmap(con,R.drawable.barc,displayRatio);
		barC = new MyBitmapTarget(myW, myH, bmpBarC, 630*displayRatio, myH - 43*displayRatio, 0);
		bmpBarDE = new MyBitmap(con,R.drawable.bard_e,displayRatio);
		barD = new MyBitmapTarget(myW, myH, bmpBarDE, 288*displayRatio, myH - 170*displayRatio, 0);		
		barD.rotation = -8.0f;
		barE = new MyBitmapTarget(myW, myH, bmpBarDE, 288*displayRatio, myH - 308*displayRatio, 0);
		barE.rotation = 8.0f;
		bmpBarF = new MyBitmap(con,R.drawable.barf,displayRatio);
		barF = new MyBitmapTarget(myW, myH, bmpBarF, 577*displayRatio, myH - 493*displayRatio, 0);
		
		bmpBarGH = new MyBitmap(con,R.drawable.barg_h,displayRatio);
		barG = new MyBitmapTarget(myW, myH, bmpBarGH, 415*displayRatio, myH - 451*displayRatio, 0);
		barG.rotation = -8.0f;
		barH = new MyBitmapTarget(myW, myH, bmpBarGH, 415*displayRatio, myH - 644*displayRatio, 0);
		barH.rotation = -8.0f;
		
		bmpBarI = new MyBitmap(con,R.drawable.bari,displayRatio);
		barI = new MyBitmapTarget(myW, myH, bmpBarI, 225*displayRatio, myH - 721*displayRatio, 0);
		barI.rotation = 2.0f;
		bmpBarJ = new MyBitmap(con,R.drawable.barj,displayRatio);
		barJ = new MyBitmapTarget(myW, myH, bmpBarJ, 343*displayRatio, myH - 800*displayRatio, 0);
		barJ.rotation = -4.0f;

		bmpWheel1 = new MyBitmap(con,R.drawable.wheel1,displayRatio);
		wheel1b = new MyBitmapTarget(myW, myH, bmpWheel1, 52*displayRatio, myH - 784*displayRatio, 0);
		bmpWheel2 = new MyBitmap(con,R.drawable.wheel2,displayRatio);
		bmpWheel2On = new MyBitmap(con,R.drawable.wheel2_on,displayRatio);
		wheel2 = new MyBitmapTarget(myW, myH, bmpWheel2, bmpWheel2On, 489*displayRatio, myH - 236*displayRatio, 0);

		bmpBtn = new MyBitmap(con,R.drawable.btn_off,displayRatio);
		bmpBtnOn = new MyBitmap(con,R.drawable.btn_on,displayRatio);
		// Each button sits on a moving bar's pivot: btn1 on bar1, btn2 on bar3, btn4 on bar4 and
		// btn5 on bar5, so pressing a pivot toggles the button that drives that bar.
		btn1= new MyBitmapTarget(myW, myH, bmpBtn, bmpBtnOn, 72*displayRatio, myH - 554*displayRatio, 0);
		btn1.useAlt = true;
		btn2= new MyBitmapTarget(myW, myH, bmpBtn, bmpBtnOn, 192*displayRatio, myH - 382*displayRatio, 0);
		btn2.useAlt = true;
		btn3= new MyBitmapTarget(myW, myH, bmpBtn, bmpBtnOn, 14*displayRatio, myH - 76*displayRatio, 0);
		btn3.useAlt = true;
		btn4= new MyBitmapTarget(myW, myH, bmpBtn, bmpBtnOn, 121*displayRatio, myH - 36*displayRatio, 0);
		btn4.useAlt = true;
		btn5= new MyBitmapTarget(myW, myH, bmpBtn, bmpBtnOn, 528*displayRatio, myH - 36*displayRatio, 0);
		btn5.useAlt = true;
		
		bmpBar1 = new MyBitmap(con,R.drawable.bar1,displayRatio);
		// The two extra floats are passed alongside the position, here 0.034 and 0.5, and differ
		// per bar; bar1 shares btn1's position.
		bar1 = new MyBitmapTarget(myW, myH, bmpBar1, 72*displayRatio, myH - 554*displayRatio, 0.03416149f,0.5f, 0);
		bmpBar2 = new MyBitmap(con,R.drawable.bar3,displayRatio);
		bar2 = new MyBitmapTarget(myW, myH, bmpBar2, 22*displayRatio, myH - 382*displayRatio, 0.10784314f,0.5f, 0);
		bmpBar3 = new MyBitmap(con,R.drawable.bar5,displayRatio);
		bar3 = new MyBitmapTarget(myW, myH, bmpBar3, 192*displayRatio, myH - 382*displayRatio, 0.89215684f,0.5f, 0);
		bmpBar4 = new MyBitmap(con,R.drawable.bar2,displayRatio);
		bar4 = new MyBitmapTarget(myW, myH, bmpBar4, 121*displayRatio, myH - 36*displayRatio, 0.051886793f,0.5f, 0);
		bmpBar5 = new MyBitmap(con,R.drawable.bar4,displayRatio);
		bar5 = new MyBitmapTarget(myW, myH, bmpBar5,528*displayRatio, myH - 36*displayRatio, 0.9481132f,0.5f, 0);
		
		bmpFan10 = new MyBitmap(con,R.drawable.fan1_0,displayRatio);
		bmpFan11 = new MyBitmap(con, R.drawable.fan1_1,displayRatio);
		// myH - (-28) * displayRatio is myH + 28 * displayRatio, so fan1's position lies below the
		// bottom edge of the screen.
		fan1 = new MyBitmapTarget(myW, myH, bmpFan10, bmpFan11, 608*displayRatio, myH -(-28)*displayRatio, 0);
		fan1.useAlt=true;
		
		bmpFan20 = new MyBitmap(con,R.drawable.fan2_0,displayRatio);
		bmpFan21 = new MyBitmap(con, R.drawable.fan2_1,displayRatio);
		fan2 = new MyBitmapTarget(myW, myH, bmpFan20, bmpFan21, 60*displayRatio, myH - 76*displayRatio, 0);
		fan2.useAlt=true;
		
		// The Box2D world is built only after every sprite exists, because its bodies take their
		// positions and rotations from those sprites.
		initBox2dWorld();
		sensorActivate();
	}
		
	public void initBox2dWorld(){
		// Box2D related initialization
		gravVec.set(0.0f, 20.0f*displayRatio);
		mWorld = new World(gravVec,false);
		// Continuous collision detection keeps small fast balls from passing through the thin
		// 6-pixel bars between steps.
		mWorld.setContinuousPhysics(true);
		
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(0,0);// 画面左上が0,0
		groundBody = mWorld.createBody(groundBodyDef);
		
		// static walls and bars
		Helper.makeStaticBox(mWorld, 8.f*displayRatio, myH, -4.f*displayRatio, myH2, 0);
		Helper.makeStaticBox(mWorld, 8.f*displayRatio, myH, myW+4.f*displayRatio, myH2, 0);
		// Static boxes reuse the bar sprites' positions and rotations, converted to radians, so
		// collisions line up with the drawn images.
		Helper.makeStaticBox(mWorld, 112.0f*displayRatio, 6.0f*displayRatio,barA.x,barA.y, 0);
		Helper.makeStaticBox(mWorld, 109.0f*displayRatio, 6.0f*displayRatio,600.0f*displayRatio,myH - 43*displayRatio, 0);
		Helper.makeStaticBox(mWorld, 236.0f*displayRatio, 6.0f*displayRatio,barD.x,barD.y, Globals.degToRad(barD.rotation));
		Helper.makeStaticBox(mWorld, 236.0f*displayRatio, 6.0f*displayRatio,barE.x,barE.y, Globals.degToRad(barE.rotation));
		Helper.makeStaticBox(mWorld, 6.0f*displayRatio, 794.0f*displayRatio, barF.x, barF.y, 0);
		Helper.makeStaticBox(mWorld, 254.0f*displayRatio, 6.0f*displayRatio, barG.x, barG.y, Globals.degToRad(barG.rotation));
		Helper.makeStaticBox(mWorld, 254.0f*displayRatio, 6.0f*displayRatio, barH.x, barH.y, Globals.degToRad(barH.rotation));
		Helper.makeStaticBox(mWorld, 428.0f*displayRatio, 6.0f*displayRatio, barI.x, barI.y, Globals.degToRad(barI.rotation));
		Helper.makeStaticBox(mWorld, 462.0f*displayRatio, 6.0f*displayRatio, barJ.x, barJ.y, Globals.degToRad(barJ.rotation));
		lastBody = Helper.makeWheelTarget(mWorld, 1.0f, 0, 0.2f, 0,
				21.0f*displayRatio, 33.0f*displayRatio, 36.0f*displayRatio,6.0f*displayRatio,6,wheel1b,0);
		// Wheel1 pivots on the ground body at its sprite position; its joint is not kept because
		// nothing toggles it later.
		Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, wheel1b.x, wheel1b.y, 10000.0f, -1.0f);
		lastBody = Helper.makeWheelTarget(mWorld, 1.0f, 0, 0.2f, 0,
				36.0f*displayRatio, 54.0f*displayRatio, 40.0f*displayRatio,6.0f*displayRatio,8,wheel2,0);
		// The joint is kept so a touch on wheel2 can reverse its motor speed.
		wheel2Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, wheel2.x, wheel2.y, 10000.0f, -1.0f);

		// moving bars (rotational)
		lastBody = Helper.makeMoveBar(mWorld, 1.0f, 0, 0.2f, 
				322.0f*displayRatio, 20.0f*displayRatio, bar1,0);
		// Each moving bar is hinged to the ground body at its sprite position, with limit angles
		// in radians and a motor speed that sets its direction; bar1 swings between 8 and -8
		// degrees.
		bar1Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, bar1.x, bar1.y, Globals.degToRad(8.0f), Globals.degToRad(-8.0f), 10000.0f, -1.5f);
		// The motor starts off to match btn1, which starts with useAlt set; for btn1, useAlt true
		// means the motor is off.
		bar1Joint.enableMotor(false);

		lastBody = Helper.makeMoveBar(mWorld, 1.0f, 0, 0.2f, 
				102.0f*displayRatio, 20.0f*displayRatio, bar2,0);
		bar2Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, bar2.x, bar2.y, Globals.degToRad(180.0f), Globals.degToRad(30.0f), 10000.0f, -1.5f);

		lastBody = Helper.makeMoveBar(mWorld, 1.0f, 0, 0.2f, 
				102.0f*displayRatio, 20.0f*displayRatio, bar3,0);
		bar3Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, bar3.x, bar3.y, Globals.degToRad(-30.0f), Globals.degToRad(-180.0f), 10000.0f, 1.5f);

		lastBody = Helper.makeMoveBar(mWorld, 1.0f, 0, 0.2f, 
				212.0f*displayRatio, 20.0f*displayRatio, bar4,0);
		bar4Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, bar4.x, bar4.y, Globals.degToRad(180.0f), 0, 10000.0f, -0.5f);

		lastBody = Helper.makeMoveBar(mWorld, 1.0f, 0, 0.2f, 
				212.0f*displayRatio, 20.0f*displayRatio, bar5,0);
		bar5Joint = Helper.makeRevoluteJoint(mWorld, groundBody, lastBody, bar5.x, bar5.y, 0, Globals.degToRad(-180.0f), 10000.0f, 0.5f);
	}
	
	/**
	 * Sensor activation 
	 */
	private void sensorActivate(){
		// Tilt sensor control
		if (Globals.getPreference(con, "PrefTilt", true)){
			// The SensorManager is fetched once and kept, so later resume calls reuse it.
			if (manager == null) manager = (SensorManager) 
					con.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> sensors =
					manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			// With no accelerometer present nothing is registered, and gravity stays straight
			// down.
			if (sensors.size() > 0){
				Sensor s = sensors.get(0);
				manager.registerListener(this, s, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}
	
	private void sensorPassivate(){
		// Tilt sensor control
		if (Globals.getPreference(con, "PrefTilt", true)){
			if(manager != null){ manager.unregisterListener(this); }
		}
	}
	/** APIs called from Main */
	public void resume(){// called from onResume method
		Globals.Log("MainObjects:Resume");
		sensorActivate();
		// pause() releases the sound object and sets it to null, so resume builds a new one.
		if(mysound == null){
			mysound = new MySound(con);
		}
	}
	public void pause(){// called from onPause method
		sensorPassivate();
		Globals.Log("MainObjects:pause");
		// After this, sound calls go through mysoundplayBorn and mysoundplayKoke, which skip a
		// null mysound.
		mysound.release(); 
		mysound = null;
	}
	
	public void putTouchDownPoint(float x, float y){
		// code for input touch down on screen 
	     
		if(Globals.squareDistance(x, y, btn1.x, btn1.y) < 1296){
			btn1.useAlt = btn1.useAlt? false:true;
			// The motor state is the inverse of btn1.useAlt, while btn2, btn4 and btn5 enable
			// their motors when useAlt is true.
			bar1Joint.enableMotor(btn1.useAlt?false:true);
			mysoundplayKoke();
		}else if(Globals.squareDistance(x, y, btn2.x, btn2.y) < 1296){
			btn2.useAlt = btn2.useAlt? false:true;
			// One button drives both bar2 and bar3, whose motor speeds have opposite signs.
			bar2Joint.enableMotor(btn2.useAlt);
			bar3Joint.enableMotor(btn2.useAlt);
			mysoundplayKoke();
			
		}else if(Globals.squareDistance(x, y, btn3.x, btn3.y) < 1296){
			btn3.useAlt = btn3.useAlt? false:true;
			// Both fans follow btn3; fan1.useAlt is what moves() checks to blow balls.
			fan1.useAlt = btn3.useAlt;
			fan2.useAlt = btn3.useAlt;
			mysoundplayKoke();
			
		}else if(Globals.squareDistance(x, y, btn4.x, btn4.y) < 1296){
			btn4.useAlt = btn4.useAlt? false:true;
			bar4Joint.enableMotor(btn4.useAlt);
			mysoundplayKoke();
			
		}else if(Globals.squareDistance(x, y, btn5.x, btn5.y) < 1296){
			btn5.useAlt = btn5.useAlt? false:true;
			bar5Joint.enableMotor(btn5.useAlt);
			mysoundplayKoke();
			
		}else if(Globals.squareDistance(x, y, wheel2.x, wheel2.y) < 1296){
			wheel2.useAlt = wheel2.useAlt? false:true;
			// Each press reverses the wheel's spin: speed 1 when useAlt is set, -1 otherwise.
			wheel2Joint.setMotorSpeed(wheel2.useAlt? 1:-1);
			mysoundplayKoke();
		
		}else{
		
			/// Box2dWorld Touch event
			Vector2 locationWorld = touchWorldVec.set(x / Helper.PIXELS_PER_UNIT, y / Helper.PIXELS_PER_UNIT);
			boolean isHit = false;
			// Creating a joint while another thread runs step() would corrupt the world, so this
			// waits for the lock.
			synchronized(mWorld){
				mWorld.getBodies(bodies);
				Iterator<Body> iter=bodies.iterator();
				while(iter.hasNext()){
					Body b = iter.next();
					Object userData = b.getUserData();
					if (userData != null && userData instanceof MyBitmapTarget){
						final MyBitmapTarget bt = (MyBitmapTarget)userData;
						if (bt.tag == TAG_SP_BALL){ // only TAG_SP objects move with finger
							Iterator<Fixture> iter2=b.getFixtureList().iterator();
							while(iter2.hasNext()){
								Fixture f = iter2.next();
								if(f.testPoint(locationWorld)){
									isHit = true;
									MouseJointDef mjd = new MouseJointDef();
									mjd.bodyA = groundBody;
									mjd.bodyB = b;
									mjd.collideConnected = true;
									// Force scales with the ball's mass so the ball follows the
									// finger closely whatever its size.
									mjd.maxForce = 10000000.0f * b.getMass();
									mjd.target.set(locationWorld);
									mouseJoint = (MouseJoint)mWorld.createJoint(mjd);
									b.setAwake(true);
									// This break leaves only the fixture loop; the body loop keeps
									// going, so a later overlapping ball can also create a joint,
									// replacing the mouseJoint reference.
									break;
								}
							}
						}
					}
				}// end while
			}
			// A touch that misses every button and ball spawns a new ball there.
			if (!isHit){
				addNewBallAt(x, y);
			}
		}
	}
	public void putTouchMovePoint(float x, float y){
		// code for input touch move on screen 
		if (mouseJoint != null){
			Vector2 locationWorld = touchWorldVec.set(x / Helper.PIXELS_PER_UNIT, y / Helper.PIXELS_PER_UNIT);
			mouseJoint.setTarget(locationWorld);
		}
	}
	
	public void putTouchUpPoint(float x, float y){
		// code for input touch up on screen 
		if (mouseJoint != null){
			synchronized(mWorld){
				mWorld.destroyJoint(mouseJoint);
			}
			mouseJoint = null;
		}
	}
	
	private void addNewBallAt(float x, float y){
		// Add new sprite at the position of current touch
		for(ballIndex=0; ballIndex < 500 ; ballIndex++){
			currentBall = balls[ballIndex];
			if(! currentBall.isAlive){
				// Add balls here
				currentBall.isAlive = true;
				currentBall.move(x,y,0);
				float density = 0.1f;			float friction = 0.2f;
				float restitution = 0.6f;		float linearDamping = 0.0f;
				float angularDamping = 0.0f;	
				// Add a circle with target; the world is locked so step() in moves() can't run meanwhile
				synchronized(mWorld){
					Helper.makeCircleWithTarget(mWorld, density, friction, restitution, 
							linearDamping, angularDamping, 14*displayRatio, currentBall, 0);
				}
				break;// add only one sprite for a user touch
			}
		}
		// The spawn sound plays even when the pool was full and no ball was added.
		mysoundplayBorn();
	}
	
	public void deleteAllBall(){
		synchronized(mWorld){
			// Balls are gathered first and destroyed after the walk, so the world is not changed
			// while its bodies are being visited.
			removeList2.clear();
			mWorld.getBodies(bodies);
			Iterator<Body> iter=bodies.iterator();
			while(iter.hasNext()){
				Body b = iter.next();
				Object userData = b.getUserData();
				if(userData!= null && userData instanceof MyBitmapTarget){
					deadBallTarget =(MyBitmapTarget)userData;
					if (deadBallTarget.tag == TAG_SP_BALL){
						removeList2.add(b);
					}
				}
			}
			for(deleteIndex=0; deleteIndex < removeList2.size(); deleteIndex++){
				((MyBitmapTarget)removeList2.get(deleteIndex).getUserData()).isAlive = false;
				mWorld.destroyBody(removeList2.get(deleteIndex));
				Globals.Log("ByeBye ball");
			}
			// destroyBody also destroyed the mouse joint of a ball held by a finger
			mouseJoint = null;
		}
	}
	
	/**
	 * Called once per frame; each call advances the simulation by a fixed 0.02 s, whatever the
	 * real frame time.
	 */
	public void moves(){
		mkCount++;
		// Move and simulate objects in moving wall
		// natural motion of objects in this World do not need to coded here
		synchronized(mWorld){
			// All balls are in moving simulation
			mWorld.step(0.02f, 8, 1);//calc 1 frame (= 1/50(s)))
	        removeList.clear();
	        mWorld.getBodies(bodies);
	        Iterator<Body> iter=bodies.iterator();
	        while(iter.hasNext()){
	            Body b = iter.next();
	            Object userData = b.getUserData();
	            if(userData!= null && userData instanceof MyBitmapTarget){
	            	movedTarget =(MyBitmapTarget)userData;//re-use variable
	            	if (movedTarget.tag == TAG_SP_BALL){
	            		// A ball is retired once its pixel y is more than 400 pixels below the
	            		// bottom edge, e.g. past y = 1320 on a 920-pixel-tall screen.
	            		if(b.getPosition().y*Helper.PIXELS_PER_UNIT > 400.0 +myH){// let out them
	            			removeList.add(b);
	            		}
	            		if(fan1.useAlt){
	            			// While the fans run, balls at or right of x = 590 (scaled) are in the
	            			// fan column: above myH - 890 they get a leftward x speed of -2, and
	            			// lower down, above myH - 40, they are blown upward.
	            			if(590*displayRatio <= b.getPosition().x*Helper.PIXELS_PER_UNIT){
	            				if(myH - 890*displayRatio >= b.getPosition().y*Helper.PIXELS_PER_UNIT){
	            				b.setLinearVelocity(mv.set(-2.0f,b.getLinearVelocity().y));
	            			}else if(myH - 40*displayRatio >= b.getPosition().y*Helper.PIXELS_PER_UNIT){
	            				// upward speed blown by the fan
	            				float v = (float) Math.sqrt(90.0f+20*(b.getPosition().y-0.625f));
	            				// Upward speed grows with depth in world units: at y = 10, v =
	            				// sqrt(90 + 20 * (10 - 0.625)) = sqrt(277.5), about 16.7 upward.
	            				b.setLinearVelocity(mv.set(b.getLinearVelocity().x,-v));
	            			}
	            		}else{
	            			// Left of the fan column, balls in the band 20 to 70 scaled pixels
	            			// above the bottom get a small rightward force each step, pushing them
	            			// toward the column.
	            			if(myH - 70*displayRatio <= b.getPosition().y*Helper.PIXELS_PER_UNIT &&
	            					b.getPosition().y*Helper.PIXELS_PER_UNIT <= myH - 20*displayRatio){
	            			b.applyForce(mv.set(0.2f*displayRatio,0),b.getWorldCenter(),true);
	            		}
	            	}
	            }
	            }
	            	// Every body carrying a MyBitmapTarget, whether ball, wheel or bar, has its
	            	// sprite moved to the body's pixel position and angle in degrees.
	            	movedTarget.move(b.getPosition().x*Helper.PIXELS_PER_UNIT, b.getPosition().y*Helper.PIXELS_PER_UNIT, 
	            			Globals.radToDeg(b.getAngle()));
	            }// end if userData ... for sprite object only
	         }// end iter while()
	        // Destroying a held ball also destroys its mouse joint, while mouseJoint keeps its
	        // reference here; deleteAllBall clears that reference, but this loop does not.
	        for(int removeIndex=0; removeIndex < removeList.size(); removeIndex++){
	        	((MyBitmapTarget)removeList.get(removeIndex).getUserData()).isAlive = false;
	        	mWorld.destroyBody(removeList.get(removeIndex));
	        	Globals.Log("ByeBye ball");
	        }
	    }// end synchronized mWorld
	}

	public void myDrawBitmap(Canvas c, final MyBitmapTarget target){
		// Dead targets, which include every unused pool slot, are skipped.
		if(target.isAlive){
			// rotated non-ball parts are drawn on a canvas rotated around their position
			if(target.rotation != 0.0f && target.tag != TAG_SP_BALL){
				c.save();
				c.rotate(target.rotation, target.x, target.y);
				if(target.useAlt){
					c.drawBitmap(target.altMyBmp.bmp, target.altMyBmp.src, target.dstR, pbmp);
				}else{
					c.drawBitmap(target.myBmp.bmp, target.myBmp.src, target.dstR, pbmp);
				}
				c.restore();
			}else{
				if(target.useAlt){
					c.drawBitmap(target.altMyBmp.bmp, target.altMyBmp.src, target.dstR, pbmp);
				}else{
					c.drawBitmap(target.myBmp.bmp, target.myBmp.src, target.dstR, pbmp);
				}
			}
		}
	}
	
	public void draws(Canvas c){
		// The order of drawing is important. Latest drawing is top of the all.
		// First the wheels, buttons and bars.
		myDrawBitmap(c, wheel1b);
		myDrawBitmap(c, wheel2);
		myDrawBitmap(c, btn1);
		myDrawBitmap(c, btn2);
		myDrawBitmap(c, btn3);
		myDrawBitmap(c, btn4);
		myDrawBitmap(c, btn5);
		myDrawBitmap(c, barA);
		myDrawBitmap(c, barB);
		myDrawBitmap(c, barC);
		myDrawBitmap(c, barD);
		myDrawBitmap(c, barE);
		myDrawBitmap(c, barF);
		myDrawBitmap(c, barG);
		myDrawBitmap(c, barH);
		myDrawBitmap(c, barI);
		myDrawBitmap(c, barJ);
		myDrawBitmap(c, bar1);
		myDrawBitmap(c, bar2);
		myDrawBitmap(c, bar3);
		myDrawBitmap(c, bar4);
		myDrawBitmap(c, bar5);
		
		// fans alternate their images while running
		if(fan1.useAlt && (mkCount % 6)<3){
			// The fans bypass myDrawBitmap: with the fans on, the running image shows while
			// mkCount % 6 is 0, 1 or 2 and the stopped one for 3, 4 or 5, so the image switches
			// every three steps.
			c.drawBitmap(fan1.altMyBmp.bmp, fan1.altMyBmp.src, fan1.dstR, pbmp);
			c.drawBitmap(fan2.altMyBmp.bmp, fan2.altMyBmp.src, fan2.dstR, pbmp);
		}else{
			c.drawBitmap(fan1.myBmp.bmp, fan1.myBmp.src, fan1.dstR, pbmp);
			c.drawBitmap(fan2.myBmp.bmp, fan2.myBmp.src, fan2.dstR, pbmp);
		}
		
		// Draw Ball objects
		for(drawIndex = 0 ; drawIndex < 500; drawIndex++){
			// Balls are drawn last so they appear above every other part.
			myDrawBitmap(c, balls[drawIndex]);
		}
	}
	public void mysoundplayBorn(){
		// mysound is null between pause and resume, so calls in that window play nothing.
		if(mysound != null){ mysound.playBorn();}
	}
	public void mysoundplayKoke(){
		if(mysound != null){ mysound.playKoke();}
	}

	// SensorEvent method
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
    @Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// Only the x gravity follows the tilt, as the negated accelerometer x reading; the
				// downward pull stays fixed at 20 * displayRatio.
				gravVec.set(-event.values[0], 20.0f*displayRatio);
				mWorld.setGravity(gravVec);
				break;
		}
	}
}
