/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali;

public abstract class ATransformable3D {
	protected float mX, mY, mZ;

	public void setPosition(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public float getZ() { return mZ; }
}
