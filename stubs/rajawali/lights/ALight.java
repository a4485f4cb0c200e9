/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.lights;

public abstract class ALight {
	protected float mPower = 0.5f;
	protected float[] mColor = { 1, 1, 1 };

	public void setPower(float power) { mPower = power; }

	public float getPower() { return mPower; }

	public void setColor(float r, float g, float b) { mColor = new float[] { r, g, b }; }
}
