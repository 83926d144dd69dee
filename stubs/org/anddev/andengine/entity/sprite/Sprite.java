// Stand-in for AndEngine's Sprite (GLES1 API): an entity the size of its texture region and a
// touch area whose bounds scale about its centre. Nothing draws, so nothing calls onInitDraw.
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements Scene.ITouchArea {

	private final float mWidth;
	private final float mHeight;
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	/**
	 * Checks only the scaled box at this sprite's own position, ignoring rotation and parent
	 * offsets, unlike AndEngine, which tests the shape's corners mapped into scene coordinates.
	 */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float halfWidth = this.mWidth * this.getScaleX() / 2;
		final float halfHeight = this.mHeight * this.getScaleY() / 2;
		final float centerX = this.mX + this.mWidth / 2;
		final float centerY = this.mY + this.mHeight / 2;
		return pX >= centerX - halfWidth && pX <= centerX + halfWidth && pY >= centerY - halfHeight
				&& pY <= centerY + halfHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	protected void onInitDraw(final GL10 pGL) {
	}
}
