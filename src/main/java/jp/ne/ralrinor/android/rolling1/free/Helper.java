/*
 * Each builder converts its pixel arguments to world units, makes a body, adds fixtures built by
 * fixture(), and frees each shape once its fixture exists. makeTargetBody gives every target body
 * the dynamic type and the target's position and rotation, while makeStaticBox makes immovable
 * boxes. The joint builders pin two existing bodies together with a motor, and the longer overload
 * also limits the joint's angle.
 */
package jp.ne.ralrinor.android.rolling1.free;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/**
 * Box2D builders. Sizes and positions are in pixels, 64 pixels to a world unit. A body made
 * for a MyBitmapTarget carries it as its user data. The trailing int parameters, and the float
 * after makeWheelTarget's restitution, are 0 in every caller and nothing reads them.
 */
public class Helper {
	/**
	 * Divisor for every pixel size and position passed in: a 128-pixel-wide box becomes 2 units
	 * wide, a half-extent of 1.
	 */
	static final float PIXELS_PER_UNIT = 64.0f;

	public static void makeStaticBox(World world, float w, float h, float x, float y, float angle) {
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		bd.position.set(x / PIXELS_PER_UNIT, y / PIXELS_PER_UNIT);
		bd.angle = angle;
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half-widths, hence the division by 2 before the change of units.
		shape.setAsBox(w / 2 / PIXELS_PER_UNIT, h / 2 / PIXELS_PER_UNIT);
		// A static body has no mass, so a density of 0 changes nothing.
		world.createBody(bd).createFixture(shape, 0);
		// libGDX shapes hold native memory, and the fixture keeps its own copy of the shape, so
		// each shape is disposed right after use.
		shape.dispose();
	}

	public static void makeCircleWithTarget(World world, float density, float friction, float restitution,
			float linearDamping, float angularDamping, float radius, MyBitmapTarget target, int unused) {
		Body body = makeTargetBody(world, target);
		body.setLinearDamping(linearDamping);
		body.setAngularDamping(angularDamping);
		CircleShape shape = new CircleShape();
		shape.setRadius(radius / PIXELS_PER_UNIT);
		body.createFixture(fixture(shape, density, friction, restitution));
		shape.dispose();
	}

	// The body's origin is the target's anchor point, the pivot; the box lies around it as the image does.
	public static Body makeMoveBar(World world, float density, float friction, float restitution,
			float length, float thickness, MyBitmapTarget target, int unused) {
		Body body = makeTargetBody(world, target);
		PolygonShape shape = new PolygonShape();
		// The box centre is moved from the body origin by the share of the length past the anchor:
		// with anchorX 0 and length 300 it sits 0.5 * 300 = 150 px along, so the bar runs from the
		// pivot to 300 px out; an anchor of 0.5 gives no offset.
		shape.setAsBox(length / 2 / PIXELS_PER_UNIT, thickness / 2 / PIXELS_PER_UNIT,
				new Vector2((0.5f - target.anchorX) * length / PIXELS_PER_UNIT, (0.5f - target.anchorY) * thickness / PIXELS_PER_UNIT), 0);
		body.createFixture(fixture(shape, density, friction, restitution));
		shape.dispose();
		return body;
	}

	// A paddle wheel: a hub, and bladeCount blades pointing outward with their centres on a circle.
	public static Body makeWheelTarget(World world, float density, float friction, float restitution, float unused,
			float hubRadius, float bladeCenter, float bladeLength, float bladeThickness, int bladeCount,
			MyBitmapTarget target, int unused2) {
		Body body = makeTargetBody(world, target);
		CircleShape hub = new CircleShape();
		hub.setRadius(hubRadius / PIXELS_PER_UNIT);
		body.createFixture(fixture(hub, density, friction, restitution));
		hub.dispose();
		for (int i = 0; i < bladeCount; i++) {
			// Blade i sits at angle 2πi / bladeCount, so 4 blades lie at 0, 90, 180 and 270
			// degrees. The same angle turns each box so that its length points outward from the
			// hub. A bladeCount of 0 leaves only the hub.
			float a = (float)(2 * Math.PI * i / bladeCount);
			PolygonShape blade = new PolygonShape();
			blade.setAsBox(bladeLength / 2 / PIXELS_PER_UNIT, bladeThickness / 2 / PIXELS_PER_UNIT,
					new Vector2((float)Math.cos(a) * bladeCenter / PIXELS_PER_UNIT, (float)Math.sin(a) * bladeCenter / PIXELS_PER_UNIT), a);
			body.createFixture(fixture(blade, density, friction, restitution));
			blade.dispose();
		}
		return body;
	}

	public static RevoluteJoint makeRevoluteJoint(World world, Body a, Body b, float x, float y,
			float maxMotorTorque, float motorSpeed) {
		RevoluteJointDef jd = new RevoluteJointDef();
		// initialize takes the anchor in world coordinates. From the bodies' current poses it
		// derives each body's local anchor and the joint's reference angle.
		jd.initialize(a, b, new Vector2(x / PIXELS_PER_UNIT, y / PIXELS_PER_UNIT));
		// Every joint made here starts with its motor on.
		jd.enableMotor = true;
		jd.maxMotorTorque = maxMotorTorque;
		jd.motorSpeed = motorSpeed;
		return (RevoluteJoint)world.createJoint(jd);
	}

	public static RevoluteJoint makeRevoluteJoint(World world, Body a, Body b, float x, float y,
			float upperAngle, float lowerAngle, float maxMotorTorque, float motorSpeed) {
		RevoluteJoint joint = makeRevoluteJoint(world, a, b, x, y, maxMotorTorque, motorSpeed);
		// setLimits takes the lower limit first, the reverse of this method's parameter order.
		joint.setLimits(lowerAngle, upperAngle);
		joint.enableLimit(true);
		return joint;
	}

	private static Body makeTargetBody(World world, MyBitmapTarget target) {
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		// Targets hold pixels and degrees, and the body needs world units and radians.
		bd.position.set(target.x / PIXELS_PER_UNIT, target.y / PIXELS_PER_UNIT);
		bd.angle = Globals.degToRad(target.rotation);
		Body body = world.createBody(bd);
		// The user data is how code that has a body finds its target.
		body.setUserData(target);
		return body;
	}

	private static FixtureDef fixture(Shape shape, float density, float friction, float restitution) {
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = density;
		fd.friction = friction;
		fd.restitution = restitution;
		return fd;
	}
}
