// Stand-in for AndEngine's TextureOptions (GLES1 API): nothing is drawn, so the filtering option
// is only a name.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
