package com.sellavia.tictactoe.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Fully transparent bitmap of the given size, laid under the images and glyphs of an atlas.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config config) {
		final Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		bitmap.eraseColor(Color.TRANSPARENT);
		return bitmap;
	}
}
