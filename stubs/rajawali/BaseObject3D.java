/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.ALight;
import rajawali.materials.AMaterial;
import rajawali.materials.TextureInfo;

/**
 * Keeps each object's geometry, rotation, scale, visibility, children, lights and textures as
 * plain fields that setters write and getters read back, drawing nothing; clone copies geometry,
 * material, textures and lights into a fresh object left at the origin, unrotated, at scale 1 and
 * visible.
 */
public class BaseObject3D extends ATransformable3D {
	protected float[] mVertices = new float[0];
	protected int[] mIndices = new int[0];
	protected float mRotX, mRotY, mRotZ;
	protected float mScale = 1;
	protected boolean mIsVisible = true;
	protected AMaterial mMaterial;
	protected final List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected final List<ALight> mLights = new ArrayList<ALight>();
	protected final List<TextureInfo> mTextures = new ArrayList<TextureInfo>();
	protected boolean mDepthMaskEnabled = true, mDepthTestEnabled = true;
	protected boolean mEnableBlending, mDoubleSided, mTransparent;
	protected int mBlendFuncSFactor, mBlendFuncDFactor;
	protected float[] mConstantBlend = new float[4];
	protected int mColor;
	protected boolean mUseColor;

	public void setData(float[] vertices, int[] indices) {
		mVertices = vertices;
		mIndices = indices;
	}

	public void setRotation(float rotX, float rotY, float rotZ) {
		mRotX = rotX;
		mRotY = rotY;
		mRotZ = rotZ;
	}

	public void setRotY(float rotY) { mRotY = rotY; }

	public void setRotZ(float rotZ) { mRotZ = rotZ; }

	public float getRotY() { return mRotY; }

	public void setScale(float scale) { mScale = scale; }

	public float getScale() { return mScale; }

	public void setVisible(boolean visible) { mIsVisible = visible; }

	public boolean isVisible() { return mIsVisible; }

	public void addChild(BaseObject3D child) { mChildren.add(child); }

	public void setMaterial(AMaterial material) { mMaterial = material; }

	public void addLight(ALight light) { mLights.add(light); }

	public void addTexture(TextureInfo textureInfo) { mTextures.add(textureInfo); }

	public void removeTexture(TextureInfo textureInfo) { mTextures.remove(textureInfo); }

	public List<TextureInfo> getTextureInfoList() { return mTextures; }

	public void setDepthMaskEnabled(boolean value) { mDepthMaskEnabled = value; }

	public void setDepthTestEnabled(boolean value) { mDepthTestEnabled = value; }

	public void setBlendingEnabled(boolean value) { mEnableBlending = value; }

	public void setBlendFunc(int sFactor, int dFactor) {
		mBlendFuncSFactor = sFactor;
		mBlendFuncDFactor = dFactor;
	}

	public void setDoubleSided(boolean value) { mDoubleSided = value; }

	public void setTransparent(boolean value) { mTransparent = value; }

	public void setConstantBlend(float red, float green, float blue, float alpha) {
		mConstantBlend = new float[] { red, green, blue, alpha };
	}

	public void setColor(int color, boolean useColor) {
		mColor = color;
		mUseColor = useColor;
	}

	/**
	 * A new object with the same geometry, material, textures and lights, at the origin.
	 */
	public BaseObject3D clone() {
		BaseObject3D clone = new BaseObject3D();
		clone.setData(mVertices, mIndices);
		clone.mMaterial = mMaterial;
		clone.mTextures.addAll(mTextures);
		clone.mLights.addAll(mLights);
		return clone;
	}
}
