// Stand-in for AndEngine's IBitmapTextureAtlasSource (GLES1 API): a bitmap of a given size that an
// atlas asks for.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {

	int getWidth();

	int getHeight();

	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
