/*
 * Common scene base that holds the activity and TextureManager for subclasses. clearScene posts
 * its teardown to the update thread, so the scene is emptied on a later engine update, not when
 * clearScene returns.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;

public class BaseScene extends Scene {

	// //////////////////////// ACTIVITY OBJECT //////////////////////////

	protected MainActivity mainActivity;
	protected TextureManager textureManager;

	public BaseScene(TextureManager textureManager,MainActivity aMainActivity) {
		mainActivity = aMainActivity;
		this.textureManager=textureManager;
	}

	public void clearScene() {
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				BaseScene.this.clearEntityModifiers();
				BaseScene.this.clearTouchAreas();
				BaseScene.this.clearUpdateHandlers();
				BaseScene.this.detachChildren();
			}
		});
	}
}
