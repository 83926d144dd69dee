// Stand-in for AndEngine's FontManager (GLES1 API): keeps the fonts registered with the engine.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}

	public boolean isFontLoaded(final Font pFont) {
		return this.mFonts.contains(pFont);
	}
}
