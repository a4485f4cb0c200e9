/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureInfo {
	protected final Bitmap mTexture;
	protected final TextureManager.TextureType mTextureType;

	public TextureInfo(Bitmap texture, TextureManager.TextureType textureType) {
		mTexture = texture;
		mTextureType = textureType;
	}

	public Bitmap getTexture() { return mTexture; }
}
