// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (GLES1 API): adds a source to an
// atlas and gives a region of its size. An asset is decoded from the static base path plus its
// path; a missing or unreadable image fails.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	/**
	 * AndEngine throws unless the path is empty or ends with a slash; this stub takes any string,
	 * so a missing slash runs base and asset path together.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		pBitmapTextureAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, pSource.getWidth(),
				pSource.getHeight());
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		return createFromSource(pBitmapTextureAtlas, loadAsset(pContext, pAssetPath), pTexturePositionX,
				pTexturePositionY);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY,
			final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = loadAsset(pContext, pAssetPath);
		pBitmapTextureAtlas.addTextureAtlasSource(source, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, source.getWidth(),
				source.getHeight(), pTileColumns, pTileRows);
	}

	private static IBitmapTextureAtlasSource loadAsset(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final Bitmap bitmap;
		try (InputStream in = pContext.getAssets().open(path)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			// AndEngine's asset source logs an unreadable asset and goes on; this stub throws, so
			// a bad path fails when the region is created.
			throw new IllegalArgumentException("Image asset not found: " + path, e);
		}
		if (bitmap == null) {
			throw new IllegalArgumentException("Image asset unreadable: " + path);
		}
		return new IBitmapTextureAtlasSource() {
			@Override
			public int getWidth() {
				return bitmap.getWidth();
			}

			@Override
			public int getHeight() {
				return bitmap.getHeight();
			}

			@Override
			public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
				return bitmap;
			}
		};
	}
}
