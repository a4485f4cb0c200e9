/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.content.res.Resources;

import rajawali.BaseObject3D;
import rajawali.materials.TextureManager;

/**
 * Reads the vertices (v) and faces (f) of a Wavefront OBJ raw resource into one object. Faces of
 * more than three corners are split into a fan of triangles.
 */
public class ObjParser {
	protected final Resources mResources;
	protected final TextureManager mTextureManager;
	protected final int mResourceId;
	protected final BaseObject3D mRootObject = new BaseObject3D();

	public ObjParser(Resources resources, TextureManager textureManager, int resourceId) {
		mResources = resources;
		mTextureManager = textureManager;
		mResourceId = resourceId;
	}

	public ObjParser parse() {
		List<Float> vertices = new ArrayList<Float>();
		List<Integer> indices = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(mResources.openRawResource(mResourceId)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++)
						vertices.add(Float.parseFloat(parts[i]));
				} else if (parts[0].equals("f")) {
					for (int i = 3; i < parts.length; i++)
						for (int corner : new int[] { 1, i - 1, i })
							indices.add(Integer.parseInt(parts[corner].split("/")[0]) - 1);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read OBJ resource " + mResourceId, e);
		}
		float[] v = new float[vertices.size()];
		for (int i = 0; i < v.length; i++)
			v[i] = vertices.get(i);
		int[] f = new int[indices.size()];
		for (int i = 0; i < f.length; i++)
			f[i] = indices.get(i);
		mRootObject.setData(v, f);
		return this;
	}

	public BaseObject3D getParsedObject() { return mRootObject; }
}
