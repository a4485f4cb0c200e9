/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.primitives;

import rajawali.BaseObject3D;

/**
 * A flat grid of width by height in the xy plane, centred on the origin.
 */
public class Plane extends BaseObject3D {
	public Plane(float width, float height, int segmentsW, int segmentsH, int numTextureTiles) {
		float[] vertices = new float[(segmentsW + 1) * (segmentsH + 1) * 3];
		int v = 0;
		for (int i = 0; i <= segmentsW; i++)
			for (int j = 0; j <= segmentsH; j++) {
				vertices[v++] = ((float) i / segmentsW - 0.5f) * width;
				vertices[v++] = ((float) j / segmentsH - 0.5f) * height;
				vertices[v++] = 0;
			}
		setData(vertices, new int[0]);
	}
}
