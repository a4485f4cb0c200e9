/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.materials.TextureManager;

/**
 * Holds the scene, the camera and the textures. The scene is built once, by initScene, when the
 * first surface is created.
 */
public class RajawaliRenderer {
	protected Context mContext;
	protected Camera mCamera = new Camera();
	protected TextureManager mTextureManager = new TextureManager();
	protected SharedPreferences preferences;
	protected final List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected int mBackgroundColor;
	protected int mViewportWidth, mViewportHeight;
	protected boolean mSceneInitialized;

	public RajawaliRenderer(Context context) { mContext = context; }

	public void setSharedPreferences(SharedPreferences preferences) { this.preferences = preferences; }

	public void setBackgroundColor(int color) { mBackgroundColor = color; }

	public void addChild(BaseObject3D child) { mChildren.add(child); }

	public List<BaseObject3D> getChildren() { return mChildren; }

	public Camera getCamera() { return mCamera; }

	public TextureManager getTextureManager() { return mTextureManager; }

	protected void initScene() {}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!mSceneInitialized) {
			mSceneInitialized = true;
			initScene();
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		mViewportWidth = width;
		mViewportHeight = height;
	}

	public int getViewportWidth() { return mViewportWidth; }

	public int getViewportHeight() { return mViewportHeight; }

	public void onDrawFrame(GL10 glUnused) {}

	public void onVisibilityChanged(boolean visible) {}

	public void onTouchEvent(MotionEvent event) {}

	public void onSurfaceDestroyed() {}
}
