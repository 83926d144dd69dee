// Stand-in for AndEngine's BitmapTextureAtlas (GLES1 API): takes bitmap sources that fit inside it
// and asks each for its bitmap. Nothing is uploaded, so the bitmaps are not kept.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX,
			final int pTexturePositionY) {
		if (pTexturePositionX + pSource.getWidth() > this.mWidth || pTexturePositionY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("A " + pSource.getWidth() + "x" + pSource.getHeight()
					+ " source does not fit a " + this.mWidth + "x" + this.mHeight + " atlas at " + pTexturePositionX
					+ "," + pTexturePositionY);
		}
		pSource.onLoadBitmap(Bitmap.Config.ARGB_8888);
	}
}
