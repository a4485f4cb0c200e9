/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.primitives;

import rajawali.BaseObject3D;

/**
 * A sphere of the given radius around the origin, in rings of segmentsW points.
 */
public class Sphere extends BaseObject3D {
	public Sphere(float radius, int segmentsW, int segmentsH) {
		float[] vertices = new float[(segmentsW + 1) * (segmentsH + 1) * 3];
		int v = 0;
		for (int j = 0; j <= segmentsH; j++) {
			double polar = Math.PI * j / segmentsH;
			for (int i = 0; i <= segmentsW; i++) {
				double azimuth = 2 * Math.PI * i / segmentsW;
				vertices[v++] = (float) (radius * Math.sin(polar) * Math.cos(azimuth));
				vertices[v++] = (float) (radius * Math.cos(polar));
				vertices[v++] = (float) (radius * Math.sin(polar) * Math.sin(azimuth));
			}
		}
		setData(vertices, new int[0]);
	}
}
