/*
 * Stand-in for the 3D engine rajawali, written for this project from its calls: it draws nothing
 * and keeps the scene, so that the project's code runs and its results can be read.
 */
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

/**
 * Keeps the textures in use, from the moment they are added until they are removed.
 */
public class TextureManager {
	public enum TextureType { DIFFUSE, SPHERE_MAP }

	protected final List<TextureInfo> mTextureInfoList = new ArrayList<TextureInfo>();

	public TextureInfo addTexture(Bitmap texture) { return addTexture(texture, TextureType.DIFFUSE); }

	public TextureInfo addTexture(Bitmap texture, TextureType textureType) {
		TextureInfo textureInfo = new TextureInfo(texture, textureType);
		mTextureInfoList.add(textureInfo);
		return textureInfo;
	}

	public void removeTexture(TextureInfo textureInfo) { mTextureInfoList.remove(textureInfo); }

	public List<TextureInfo> getTextureInfoList() { return mTextureInfoList; }
}
