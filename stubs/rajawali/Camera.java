/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali;

public class Camera extends ATransformable3D {
	protected float mNearPlane = 1, mFarPlane = 120;
	protected float[] mLookAt = new float[3];

	public void setNearPlane(float nearPlane) { mNearPlane = nearPlane; }

	public void setFarPlane(float farPlane) { mFarPlane = farPlane; }

	public void setLookAt(float x, float y, float z) { mLookAt = new float[] { x, y, z }; }

	public float[] getLookAt() { return mLookAt; }
}
