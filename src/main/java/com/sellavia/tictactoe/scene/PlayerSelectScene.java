/*
 * Lets two players enter names and decide which of two digits each one gets before a game. Two
 * editable name boxes start with default names. Two toggle sprites always show opposite tiles, and
 * tapping either one swaps both. While building, the scene reads Utility.multiPlayer to choose the
 * second label's artwork. Next copies the names into the static Constants fields, maps the toggle
 * state to Utility.player1Digit and player2Digit, and switches to the game scene; Back returns to
 * game-type selection.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.common.Utility;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.DataManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;
import com.sellavia.tictactoe.object.InputText;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class PlayerSelectScene extends BaseScene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/**
	 * Tags stored as sprite user data and matched in onAreaTouched, ignoring case.
	 */
	private final String BACK = "back";
	private final String NEXT = "next";
	private final String PLAYER1OBJECT = "player1object";
	private final String PLAYER2OBJECT = "player2object";
	private InputText player1NameInputText;
	private InputText player2NameInputText;
	private AnimatedSprite player1object;
	private AnimatedSprite player2object;

	public PlayerSelectScene(TextureManager textureManager, MainActivity mainActivity, DataManager dataManager) {
		super(textureManager, mainActivity);
		loadInitialData();
		addTextBox();
		addButtons();
	}
	
	private void loadInitialData(){
		setUserData(Constants.PLAYER_SELECT_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.playerSelectBg.deepCopy())));
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		setSound();
	}
	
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
	
	private void addTextBox() {
		Sprite player1 = new Sprite(20, 150, textureManager.player1.deepCopy());
		this.attachChild(player1);
		// Every construction resets the static name to its default, so a name typed on an earlier
		// visit does not reappear in the box.
		Constants.Player1Name = "Player1";
		player1NameInputText = new InputText(-20, 200, "User Name",
				"Enter user name",
				textureManager.inputTextBoxTextureRegion.deepCopy(),
				textureManager.userInputFont, 5, 5, mainActivity, 1);
		player1NameInputText.setPassword(false);
		player1NameInputText.setScale(0.75f);
		player1NameInputText.setText(Constants.Player1Name);
		this.attachChild(player1NameInputText);
		this.registerTouchArea(player1NameInputText);
		// The toggle sits at the box's right edge minus 90 and uses the unscaled width. For
		// example, a box 400 wide at x -20 gives x = -20 + 400 - 90 = 290.
		player1object = new AnimatedSprite(player1NameInputText.getX()
				+ player1NameInputText.getWidth() - 90, 180,
				textureManager.sprite.deepCopy());
		player1object.setUserData(PLAYER1OBJECT);
		// stopAnimation(n) shows tile n. Player 1 starts on tile 1 and player 2 on tile 0, so the
		// two start opposite, and the touch handler keeps them that way.
		player1object.stopAnimation(1);
		player1object.setScale(0.5f);
		this.registerTouchArea(player1object);
		this.attachChild(player1object);

		// Utility.multiPlayer is read only here, during construction. It must already hold the
		// choice made in TypeOfGameSelectScene, which sets it before switching to this scene.
		if(Utility.multiPlayer){
			Sprite player2 = new Sprite(20, 350, textureManager.player2.deepCopy());
			this.attachChild(player2);
		} else{
			Sprite player2 = new Sprite(20, 350, textureManager.opponent.deepCopy());
			this.attachChild(player2);
		}
		Constants.Player2Name = "Player2";
		player2NameInputText = new InputText(-20, 400, "User Name",
				"Enter user name",
				textureManager.inputTextBoxTextureRegion.deepCopy(),
				textureManager.userInputFont, 5, 5, mainActivity, 2);
		player2NameInputText.setPassword(false);
		player2NameInputText.setScale(0.75f);
		player2NameInputText.setText(Constants.Player2Name);
		this.attachChild(player2NameInputText);
		this.registerTouchArea(player2NameInputText);

		player2object = new AnimatedSprite(player2NameInputText.getX()
				+ player2NameInputText.getWidth() - 90, 380,
				textureManager.sprite.deepCopy());
		player2object.setUserData(PLAYER2OBJECT);
		player2object.setScale(0.5f);
		player2object.stopAnimation(0);
		this.registerTouchArea(player2object);
		this.attachChild(player2object);
	}

	private void addButtons() {
		Sprite backSprite = new Sprite(20, 920, textureManager.back.deepCopy());
		backSprite.setUserData(BACK);
		this.registerTouchArea(backSprite);
		this.attachChild(backSprite);
		// Next is placed using the back sprite's width. With back 120 wide, Next lands at x = 580
		// - 120 = 460.
		Sprite nextSprite = new Sprite(580 - backSprite.getWidth(), 920,
				textureManager.next.deepCopy());
		nextSprite.setUserData(NEXT);
		this.registerTouchArea(nextSprite);
		this.attachChild(nextSprite);
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		return false;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only releases act. Presses and moves fall through and return false.
		if(pTouchEvent.isActionUp()){
			if(pTouchArea instanceof AnimatedSprite){
				AnimatedSprite touchSprite = (AnimatedSprite)pTouchArea;
				// Every AnimatedSprite registered here must carry a tag, because its user data is
				// read without a null check.
				if(touchSprite.getUserData().toString().equalsIgnoreCase(PLAYER1OBJECT)){
					// Whichever toggle is tapped, both flip. If player1object shows 0, it becomes
					// 1 and player2object becomes 0; otherwise the reverse happens, so they stay
					// opposite.
					if(touchSprite.getCurrentTileIndex() == 0){
						player1object.stopAnimation(1);
						player2object.stopAnimation(0);
					}
					else{
						player1object.stopAnimation(0);
						player2object.stopAnimation(1);
					}
				}
				else{
					if(touchSprite.getCurrentTileIndex() == 0){
						player2object.stopAnimation(1);
						player1object.stopAnimation(0);
					}
					else{
						player2object.stopAnimation(0);
						player1object.stopAnimation(1);
					}
				}
			} else if(pTouchArea instanceof Sprite){
				Sprite touchSprite = (Sprite)pTouchArea;
				String userdata = touchSprite.getUserData().toString();
				if(userdata.equalsIgnoreCase(BACK)) {
					mainActivity.setScene(Constants.TYPE_OF_GAME_SELECT_SCENE);
				} else if(userdata.equalsIgnoreCase(NEXT)){
					// The names are read from the boxes only here, so edits take effect when Next
					// is released.
					Constants.Player1Name = player1NameInputText.getText();
					Constants.Player2Name = player2NameInputText.getText();
					// Tile 1 on player1object gives player 1 digit 1 and player 2 digit 2; tile 0
					// swaps them. For example, one tap from the start leaves tile 0, so
					// player1Digit = 2 and player2Digit = 1.
					if(player1object.getCurrentTileIndex() == 1){
						Utility.player1Digit = 1;
						Utility.player2Digit = 2;
					} else{
						Utility.player1Digit = 2;
						Utility.player2Digit = 1;
					}
					mainActivity.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return false;
	}

}
