/*
 * Static helpers that build AndEngine textures and fonts from assets and register them with the
 * activity's engine, plus static game settings shared by all scenes. Each loader makes a new atlas
 * of the given size, loads it into the engine's texture manager, fills it with a transparent
 * source covering the whole atlas at 0,0, then places the asset or font over it. Fonts are also
 * registered with the engine's font manager so their glyphs can be drawn.
 */
package com.sellavia.tictactoe.common;

import android.graphics.Typeface;

import com.sellavia.tictactoe.MainActivity;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {
	
	/**
	 * Mutable static state read and written across scenes; it lasts until the process ends.
	 */
	public static int levelId = 1;
	public static int turnofPlayer = 1;
	public static boolean multiPlayer = true;
	
	/**
	 * Defaults are 1 and 2; changes persist across scene switches because the fields are static.
	 */
	public static int player1Digit = 1;
	public static int player2Digit = 2;
	
	public static TextureRegion loadTexture(final int width, final int height,
			final String path, final MainActivity mainActivity) {

		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width,
				height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainActivity.getEngine().getTextureManager()
				.loadTexture(bitmapTextureAtlas);

		// The transparent source spans the full atlas, so any area the asset does not cover stays
		// transparent.
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(bitmapTextureAtlas,
						new TransparentBitmapTextureAtlasSource(width, height),
						0, 0);
		// The asset is placed at the same origin, so it must fit inside width by height; the
		// returned region matches the asset, not the atlas.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapTextureAtlas, mainActivity, path, 0, 0);

	}

	public static TiledTextureRegion loadTiledTexture(final int width,
			final int height, final int col, final int row,
			final String path, final MainActivity mainActivity) {

		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width,
				height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainActivity.getEngine().getTextureManager()
				.loadTexture(bitmapTextureAtlas);

		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(bitmapTextureAtlas,
						new TransparentBitmapTextureAtlasSource(width, height),
						0, 0);
		// The asset is cut into col by row equal tiles, so a 512 by 128 image with 4 columns and 1
		// row gives four 128 by 128 tiles.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmapTextureAtlas, mainActivity, path, 0, 0, col,
				row);

	}

	/**
	 * Same as loadFont except for the 256 by 256 atlas, which holds fewer or smaller glyphs than
	 * the 512 one.
	 */
	public static Font loadFontAdditional(final int fontSize,
			final int fontColor, final MainActivity mainActivity) {

		final Font mFont;
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses the system default typeface in bold, antialiased, in the given size and color.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), fontSize, true, fontColor);

		mainActivity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mFontTexture,
						new TransparentBitmapTextureAtlasSource(256, 256), 0,
						0);

		mainActivity.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}

	public static Font loadFont(final int fontSize, final int fontColor,
			final MainActivity mainActivity) {

		final Font mFont;
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), fontSize, true, fontColor);

		mainActivity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mFontTexture,
						new TransparentBitmapTextureAtlasSource(512, 512), 0,
						0);

		mainActivity.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	/**
	 * Loads a font file from the given asset path into a 256 by 256 atlas, with antialiasing and
	 * the given size and color.
	 */
	public static Font loadCustomFont(final int fontSize, final int fontColor,
			final String path, final MainActivity mainActivity) {

		final Font mFont;
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = FontFactory.createFromAsset(mFontTexture,
				mainActivity, path, fontSize, true, fontColor);

		mainActivity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mFontTexture,
						new TransparentBitmapTextureAtlasSource(256, 256), 0,
						0);

		mainActivity.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}

}
