/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

/**
 * A wallpaper service whose engine passes its life to a renderer. In place of a GL surface and its
 * render thread, frames are drawn on the main looper, about 30 a second, while the wallpaper is
 * visible.
 */
public abstract class Wallpaper extends WallpaperService {
	protected class WallpaperEngine extends Engine {
		private static final long FRAME_MILLIS = 33;
		protected final RajawaliRenderer mRenderer;
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final Runnable mDrawFrame = new Runnable() {
			public void run() {
				mRenderer.onDrawFrame(null);
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		};

		public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer) {
			mRenderer = renderer;
			mRenderer.setSharedPreferences(preferences);
		}

		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mRenderer.onSurfaceCreated(null, null);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mRenderer.onSurfaceChanged(null, width, height);
		}

		public void onVisibilityChanged(boolean visible) {
			mHandler.removeCallbacks(mDrawFrame);
			mRenderer.onVisibilityChanged(visible);
			if (visible)
				mHandler.post(mDrawFrame);
		}

		public void onTouchEvent(MotionEvent event) { mRenderer.onTouchEvent(event); }

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			mHandler.removeCallbacks(mDrawFrame);
			mRenderer.onSurfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		public void onDestroy() {
			mHandler.removeCallbacks(mDrawFrame);
			super.onDestroy();
		}
	}
}
