/*
 * Builds the main menu: a full-screen background and one play button, and starts the main-menu
 * music on entry when sound is enabled. A press scales the touched sprite up and remembers it in
 * touchSprite. The scene-wide listener scales it back on any release. A release whose remembered
 * sprite is tagged "play" asks the activity to show the game-type selection scene.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.DataManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends BaseScene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {

	/**
	 * Last sprite pressed. Each press sets it and nothing clears it, so every later release
	 * anywhere resets its scale again.
	 */
	private Sprite touchSprite;

	public MenuScene(TextureManager textureManager, MainActivity mainActivity,
			DataManager dataManager) {
		super(textureManager, mainActivity);
		loadInitialData();
		addButtons();
	}

	private void loadInitialData() {
		// TypeOfGameSelectScene's cancel button returns here.
		setUserData(Constants.MENU_SCENE);
		setSound();
		setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.menuBgRegion.deepCopy())));
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
	}

	/**
	 * Runs only when sound is enabled. The else-if chain pauses at most one track, the first found
	 * playing in the order game-play, loss, win. The main-menu track then starts only if it is
	 * silent, so coming back to the menu does not restart it.
	 */
	private void setSound() {
		if (GameManager.getInstance().isSoundPlay()) {
			if (AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
				AudioManager.getInstance().getGamePlayMusic().pause();
			} else if (AudioManager.getInstance().getGameLossEndMusic()
					.isPlaying()) {
				AudioManager.getInstance().getGameLossEndMusic().pause();
			} else if (AudioManager.getInstance().getGameWonEndMusic()
					.isPlaying()) {
				AudioManager.getInstance().getGameWonEndMusic().pause();
			}
			if (!AudioManager.getInstance().getMainmenuMusic().isPlaying()) {
				AudioManager.getInstance().getMainmenuMusic().play();
			}
		}
	}

	private void addButtons() {
		// The camera's width and height centre the button horizontally and put it near the bottom.
		// For example, a 200x100 button lands at x = 200, y = (1024 - 100) * 0.94 = 868.56.
		Sprite playBtn = new Sprite(
				(Constants.CAMERA_WIDTH - textureManager.playBtn.getWidth()) / 2,
				(Constants.CAMERA_HEIGHT - textureManager.playBtn.getHeight()) * 0.94f,
				textureManager.playBtn.deepCopy());
		// onAreaTouched matches this tag, ignoring case, to recognise the button.
		playBtn.setUserData("play");
		this.attachChild(playBtn);
		this.registerTouchArea(playBtn);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener#onSceneTouchEvent
	 * (org.anddev.andengine.entity.scene.Scene,
	 * org.anddev.andengine.input.touch.TouchEvent)
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Fires on a release anywhere in the scene, so a press that slides off the button still
		// shrinks back.
		if (touchSprite != null && touchEvent.isActionUp())
			touchSprite.setScale(1f);
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener#onAreaTouched
	 * (org.anddev.andengine.input.touch.TouchEvent,
	 * org.anddev.andengine.entity.scene.Scene.ITouchArea, float, float)
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			if (pTouchEvent.isActionDown()) {
				touchSprite = (Sprite) pTouchArea;
				touchSprite.setScale(1.1f);
			}
			// The destination comes from the sprite remembered at press time, not from the area
			// under the release.
			if (pTouchEvent.isActionUp() && touchSprite != null
					&& touchSprite.getUserData() != null) {
				String userdata = touchSprite.getUserData().toString();
				if (userdata.equalsIgnoreCase("play")) {
					mainActivity.setScene(Constants.TYPE_OF_GAME_SELECT_SCENE);
				}
			}
		}
		return false;
	}

}
