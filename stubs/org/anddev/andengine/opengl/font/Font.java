// Stand-in for AndEngine's Font (GLES1 API): a typeface, size and colour on an atlas. Nothing
// draws, so no glyphs are made.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	private final Typeface mTypeface;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		this.mTypeface = pTypeface;
	}

	public Typeface getTypeface() {
		return this.mTypeface;
	}
}
