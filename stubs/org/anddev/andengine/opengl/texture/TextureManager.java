// Stand-in for AndEngine's TextureManager (GLES1 API): nothing is drawn, so a loaded atlas needs
// no upload to the GPU.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	public void loadTexture(final BitmapTextureAtlas pBitmapTextureAtlas) {
	}
}
