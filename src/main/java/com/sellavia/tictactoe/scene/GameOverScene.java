/*
 * End-of-match overlay built entirely in its constructor from textures already loaded into the
 * shared TextureManager. showGameOverBox picks one of three layouts from the playerWon code,
 * switches the music when sound is on, and lays out a banner, a name and a message in
 * gameOverSceneFont. The New Game and Cancel sprites are the only registered touch areas. Each
 * carries a string tag in its user data, and onAreaTouched reads that tag on release to switch the
 * activity to the game or menu scene.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameOverScene extends BaseScene implements Scene.IOnAreaTouchListener 
{
	/**
	 * Tags stored as sprite user data and compared without regard to case in onAreaTouched.
	 */
	private final String NEWGAME="newgame";
	private final String CANCEL="cancel";
	private String player1Name="";
	private String player2Name="";
	private boolean multiPlayer;

	
	public GameOverScene(TextureManager textureManager,MainActivity aMainActivity, boolean multiplayer ,String player1NameText,String player2NameText,int playerWon) 
	{
		super(textureManager,aMainActivity);
		
		
		this.multiPlayer=multiplayer;
		this.player1Name=player1NameText;
		this.player2Name=player2NameText;
		
		// With its background disabled, the scene draws no color fill of its own behind the
		// sprites.
		this.setBackgroundEnabled(false);
		this.setOnAreaTouchListener(this);
		
		showGameOverBox(playerWon);
	
		
	}
	
	private void showGameOverBox(int playerwon) 
	{
	
		Sprite black= new Sprite(0, 0, textureManager.black.deepCopy());
		this.attachChild(black);
		
		Sprite gameEndBg =new Sprite(0, 0, textureManager.playerSelectBg.deepCopy());
		// Shrinks the player-select background to 77% of its width and 60% of its height.
		gameEndBg.setScale(0.77f, 0.6f);
		this.attachChild(gameEndBg);
		
		// New Game sits at y 570, and its x is half the camera width left over beside it, which
		// centers it horizontally. Cancel goes 50 pixels below its bottom edge.
		Sprite newGame=new Sprite((Constants.CAMERA_WIDTH - textureManager.newGame.getWidth())/2, 570, textureManager.newGame);
		this.registerTouchArea(newGame);
		this.attachChild(newGame);
		newGame.setUserData(NEWGAME);
		
		Sprite cancel=new Sprite((Constants.CAMERA_WIDTH - textureManager.cancel.getWidth())/2, (newGame.getY()+newGame.getHeight()+50), textureManager.cancel);
		this.registerTouchArea(cancel);
		this.attachChild(cancel);
		cancel.setUserData(CANCEL);
		
		
		//GAME IS TIE
		if(playerwon==0)
		{
			
			// Code 0 means a tie. When sound is on, gameplay music is paused and the same end
			// track as a win is started, each only if it is not already in that state.
			if (GameManager.getInstance().isSoundPlay()) 
			{
				if (AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
					AudioManager.getInstance().getGamePlayMusic().pause();
				}
				if (!AudioManager.getInstance().getGameWonEndMusic().isPlaying()) {
					AudioManager.getInstance().getGameWonEndMusic().play();
				}
			}
			
			// Banner y is 570 minus its height minus 270, so its bottom edge sits 270 pixels above
			// New Game.
			Sprite gameTie= new Sprite((Constants.CAMERA_WIDTH - textureManager.gameTie.getWidth())/2, (newGame.getY()-textureManager.gameTie.getHeight()-270), textureManager.gameTie.deepCopy());
			gameTie.setScale(0.90f);
			this.attachChild(gameTie);
			Text writeText = new Text(62, 360, textureManager.gameOverSceneFont, "                  Oops...!\nThere's Tie Please Try Again");
			writeText.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText);
			
		}
			
		//Single player and player 1 lost the game
		else if (!multiPlayer && (playerwon!= 1)) {
			
			// Reached in single-player whenever the code is neither 0 nor 1, so any value other
			// than 1 counts as a loss for player 1; loss music replaces gameplay music.
			if (GameManager.getInstance().isSoundPlay()) 
			{
				if (AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
					AudioManager.getInstance().getGamePlayMusic().pause();
				}
				if (!AudioManager.getInstance().getGameLossEndMusic().isPlaying()) {
					AudioManager.getInstance().getGameLossEndMusic().play();
				}
			}
			
			Sprite gameLost= new Sprite((Constants.CAMERA_WIDTH - textureManager.gameLost.getWidth())/2, (newGame.getY()-textureManager.gameLost.getHeight()-270), textureManager.gameLost.deepCopy());
			gameLost.setScale(0.90f);
			this.attachChild(gameLost);
			String name=player1Name;
			Text writeText = new Text(220, 340, textureManager.gameOverSceneFont, "Sorry ...!");
			writeText.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText);
			// Places the name around x 300 at about 15 pixels per character. "player1" (length 7)
			// gives 300 - 3*30 = 210. "Bob" gives 300 - 30 = 270, then minus 15 because 3/2 is at
			// most 1, so 255.
			int offsetX= 300 -((name.length()/2)*30);
			if(name.length()/2<=1)
			{
				offsetX-=15;
			}
			
			Text writeText1 = new Text(offsetX, 410, textureManager.gameOverSceneFont, name);
			writeText1.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText1);
			
			Text writeText2 = new Text(115, 480, textureManager.gameOverSceneFont, "You loose The Game");
			writeText2.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText2);
			
			
		}
		else
		{
			// Covers a single-player win (code 1) and every nonzero code in multiplayer.
			if (GameManager.getInstance().isSoundPlay()) 
			{
				if (AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
					AudioManager.getInstance().getGamePlayMusic().pause();
				}
				if (!AudioManager.getInstance().getGameWonEndMusic().isPlaying()) {
					AudioManager.getInstance().getGameWonEndMusic().play();
				}
			}
			Sprite gameWon= new Sprite((Constants.CAMERA_WIDTH - textureManager.gameWon.getWidth())/2, (newGame.getY()-textureManager.gameWon.getHeight()-270), textureManager.gameWon.deepCopy());
			gameWon.setScale(0.90f);
			this.attachChild(gameWon);
			String name="";
			// Code 1 names player 1; any other code here, such as 2 in multiplayer, names player
			// 2.
			if(playerwon==1)
			{
				name=player1Name;
			}
			else
			{
				name=player2Name;
			}
			Text writeText = new Text(132, 340, textureManager.gameOverSceneFont, " Congratulations...!");
			writeText.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText);
			
			int offsetX= 300 -((name.length()/2)*30);
			if(name.length()/2<=1)
			{
				offsetX-=15;
			}
				
			Text writeText1 = new Text(offsetX, 410, textureManager.gameOverSceneFont, name);
			writeText1.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText1);
			
			Text writeText2 = new Text(128, 480, textureManager.gameOverSceneFont, "You Won The Game");
			writeText2.setColor(0.7176470588235294f, 0.45098039215686275f, 0.8784313725490196f);
			this.attachChild(writeText2);
		}
		
		
		
	}
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only a release triggers navigation. Every registered sprite must carry non-null user
		// data, because toString is called on it.
		if (pTouchEvent.isActionUp()) {
			
			if (pTouchArea instanceof Sprite) 
			{
				if (((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(NEWGAME)) 
				{
					// game scene
					mainActivity.setScene(Constants.GAME_SCENE);	
				}
				else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(CANCEL)) 
				{
					// main menu
					mainActivity.setScene(Constants.MENU_SCENE);
				}

			}
			
		}
		// Returning false leaves the event marked as not handled by this listener.
		return false;
	}

	

	

	
}
