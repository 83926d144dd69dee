/*
 * Shows the choice between a single-player and a two-player game, plus cancel, under a title
 * image. It also starts the main-menu music when sound is enabled. Each choice is a tagged sprite.
 * On release, onAreaTouched records the mode in the static Utility.multiPlayer and moves on to
 * player selection, while cancel goes back to the menu.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.common.Utility;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class TypeOfGameSelectScene extends BaseScene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/**
	 * Tags set as user data on the buttons and compared on release, ignoring case.
	 */
	private final String SINGLEPLAYER = "singleplayer";
	private final String TWOPLAYER = "twoplayer";
	private final String CANCEL = "cancel";
	
	public TypeOfGameSelectScene(TextureManager textureManager, MainActivity mainActivity) {
		super(textureManager, mainActivity);
		loadInitialData();
		addButtons();
	}
		
	private void loadInitialData(){
		// MenuScene's play button and PlayerSelectScene's back button navigate here.
		setUserData(Constants.TYPE_OF_GAME_SELECT_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.playerSelectBg.deepCopy())));
		setSound();
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
	}
	
	/**
	 * Pauses the first of the game-play, loss and win tracks found playing, then starts the
	 * main-menu music only if it is silent.
	 */
	private void setSound(){
		if(GameManager.getInstance().isSoundPlay()){
			if(AudioManager.getInstance().getGamePlayMusic().isPlaying()){
				AudioManager.getInstance().getGamePlayMusic().pause();
			} else if(AudioManager.getInstance().getGameLossEndMusic().isPlaying()){
				AudioManager.getInstance().getGameLossEndMusic().pause();
			} else if(AudioManager.getInstance().getGameWonEndMusic().isPlaying()){
				AudioManager.getInstance().getGameWonEndMusic().pause();
			}
			if(!AudioManager.getInstance().getMainmenuMusic().isPlaying()){
				AudioManager.getInstance().getMainmenuMusic().play();
			}
		}
	}
	
	private void addButtons() {
		// The title is attached but not registered as a touch area, so taps on it are ignored.
		Sprite tct = new Sprite((Constants.CAMERA_WIDTH - textureManager.tct.getWidth()) / 2, 50,
				textureManager.tct.deepCopy());
		attachChild(tct);
		Sprite singlePlayer = new Sprite((Constants.CAMERA_WIDTH - textureManager.singleplayer.getWidth()) / 2, 300,
				textureManager.singleplayer.deepCopy());
		singlePlayer.setUserData(SINGLEPLAYER);
		this.registerTouchArea(singlePlayer);
		this.attachChild(singlePlayer);
		// The buttons stack downward with 30 units between them. For example, a 100-tall
		// single-player button at y 300 puts this one at y = 300 + 100 + 30 = 430.
		Sprite twoPlayer = new Sprite((Constants.CAMERA_WIDTH - textureManager.multiplayer.getWidth()) / 2,
				singlePlayer.getY() + singlePlayer.getHeight() + 30,
				textureManager.multiplayer.deepCopy());
		twoPlayer.setUserData(TWOPLAYER);
		this.registerTouchArea(twoPlayer);
		this.attachChild(twoPlayer);
		Sprite cancel = new Sprite((Constants.CAMERA_WIDTH - textureManager.cancel.getWidth()) / 2,
				twoPlayer.getY() + twoPlayer.getHeight() + 30,
				textureManager.cancel.deepCopy());
		cancel.setUserData(CANCEL);
		this.registerTouchArea(cancel);
		this.attachChild(cancel);
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		return false;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only a release triggers navigation.
		if(pTouchEvent.isActionUp()){
			if(pTouchArea instanceof Sprite){
				Sprite touchSprite = (Sprite)pTouchArea;
				// User data is read without a null check, so every sprite registered here must
				// carry a tag.
				String userdata = touchSprite.getUserData().toString();
				if(userdata.equalsIgnoreCase(SINGLEPLAYER)) {
					// The mode flag is set before setScene, so the player selection scene sees the
					// new choice when it reads the flag while being built.
					Utility.multiPlayer = false;
					mainActivity.setScene(Constants.PLAYER_SELECT_SCENE);
				} else if(userdata.equalsIgnoreCase(TWOPLAYER)){
					Utility.multiPlayer = true;
					mainActivity.setScene(Constants.PLAYER_SELECT_SCENE);
				} else if(userdata.equalsIgnoreCase(CANCEL)) {
					mainActivity.setScene(Constants.MENU_SCENE);
				}
			}
		}
		return false;
	}
}
