/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.lights;

public class DirectionalLight extends ALight {
	protected float[] mDirection;

	public DirectionalLight(float x, float y, float z) { setDirection(x, y, z); }

	public void setDirection(float x, float y, float z) { mDirection = new float[] { x, y, z }; }
}
