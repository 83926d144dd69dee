/*
 * Loads the game's bitmaps, tiled sprites and fonts through Utility in groups, one public method
 * per screen, and keeps each result in a public field that scenes read directly. Each load method
 * first points the static BitmapTextureAtlasTextureRegionFactory asset base path at its own folder
 * and then loads. Because that path is global, the methods are synchronized, so two of them on
 * this manager can't interleave their switches. A field stays null until the method that fills it
 * has run, so a scene needs its groups loaded before it is built; GameOverScene, for example,
 * reads fields from the game, player-select and type-of-game groups.
 */
package com.sellavia.tictactoe.manager;

import android.graphics.Color;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Utility;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {

	// //////////////////////// MAIN ACTIVITY OBJECT //////////////////////////

	private MainActivity mainActivity;

	/**
	 * Keeps the activity, which every Utility load call below receives.
	 */
	public TextureManager(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * Each of these fields is assigned by exactly one load method below; calling that method again
	 * replaces the field with whatever Utility returns that time.
	 */
	public TextureRegion playerSelectBg;
	public TextureRegion playBtn;
	public TiledTextureRegion inputTextBoxTextureRegion;
	public Font userInputFont;
	public Font gameOverSceneFont;
	public Font levelSelectFont;
	public TextureRegion menuBgRegion;
	public TextureRegion next;
	public TextureRegion back;
	public TextureRegion gameBgRegion;
	public TextureRegion resetBtn;
	public TextureRegion cross;
	public TextureRegion knot;
	public TextureRegion menuBtn;
	public TextureRegion gameBack;
	public TextureRegion newGame;
	public TiledTextureRegion soundSprite;
	public TextureRegion black;
	public TextureRegion gameTie;
	public TextureRegion gameWon;
	public TextureRegion gameLost;
	public TiledTextureRegion sprite;
	public TextureRegion loadingBgRegion;
	public TextureRegion singleplayer;
	public TextureRegion multiplayer;
	public TextureRegion tct;
	public TextureRegion player1;
	public TextureRegion player2;
	public TextureRegion opponent;
	public TextureRegion cancel;
	public TextureRegion blackSquare;

	public synchronized void loadGameTexture() 
	{
		// Game-board assets come from the game/ folder. levelSelectFont is also created here, not
		// in loadLevelSelectTexture, which loads nothing.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		blackSquare= Utility.loadTexture(256, 256, "blacksquare.png", mainActivity);
		levelSelectFont = Utility.loadFont(32, Color.WHITE, mainActivity);
		
		resetBtn=Utility.loadTexture(512,128, "buttons/reset.png", mainActivity);
		gameBgRegion= Utility.loadTexture(1024, 1024, "bg/gameBg.png", mainActivity);
		cross =Utility.loadTexture(128, 128, "objects/x.png", mainActivity);
		knot =Utility.loadTexture(128, 128, "objects/o.png", mainActivity);
		gameBack = Utility.loadTexture(128, 128, "buttons/back.png", mainActivity);
		menuBtn = Utility.loadTexture(512, 128, "buttons/menu.png", mainActivity);
		newGame = Utility.loadTexture(512, 128, "buttons/newgame.png", mainActivity);
		soundSprite = Utility.loadTiledTexture(256, 128, 2, 1, "buttons/sound.png", mainActivity);
		black =Utility.loadTexture(1024,1024, "black.png", mainActivity);
		gameTie = Utility.loadTexture(512, 128, "gameEnd/gametie.png", mainActivity);
		// These asset names contain spaces and capitals, so the files in the assets folder must
		// match them exactly.
		gameWon = Utility.loadTexture(512, 128, "gameEnd/Game Won.png", mainActivity);
		gameLost= Utility.loadTexture(512, 128, "gameEnd/Game Lost.png", mainActivity);
	}
	

	public synchronized void loadMenuTexture() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024,"bg/menuBgRegion.png", mainActivity);
		playBtn = Utility.loadTexture(1024, 128,"gfx/playBtn.png", mainActivity);
		next=Utility.loadTexture(128, 128, "gfx/Next.png", mainActivity);
		back = Utility.loadTexture(128, 128, "gfx/Back.png", mainActivity);

	}

	public synchronized void loadPlayerSelectTexture() 
	{
		// Besides the player-select background, this group creates both fonts that InputText and
		// GameOverScene use, so it has to run before either is built.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("playerselect/");
		playerSelectBg =Utility.loadTexture(1024, 1024, "bg/playerSelectBgRegion.png", mainActivity);
		
		// InputText shows tile 0 at rest and tile 1 while pressed, so this region must hold at
		// least two tiles.
		inputTextBoxTextureRegion = Utility.loadTiledTexture(1024, 128, 1, 2, "textBox.png", mainActivity);
		userInputFont = Utility.loadFont(30, Color.BLACK, mainActivity);
		gameOverSceneFont= Utility.loadFont(35, Color.WHITE, mainActivity);
		
		player1 = Utility.loadTexture(512, 64, "Player1.png", mainActivity);
		player2= Utility.loadTexture(512, 64, "Player2.png", mainActivity);
		opponent= Utility.loadTexture(512, 64, "Opponent.png", mainActivity);
		sprite = Utility.loadTiledTexture(512, 128, 2, 1, "sprite.png", mainActivity);
	}

	/**
	 * Only switches the shared base path; no region or font is loaded, so every field keeps its
	 * value.
	 */
	public synchronized void loadLevelSelectTexture() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");
	}

	/**
	 * Like loadLevelSelectTexture, changes only the shared base path.
	 */
	public synchronized void loadSettingsTexture() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("settings/");
	}

	public synchronized void loadLoadingTexture() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png", mainActivity);

	}
	
	public synchronized void unloadLoadingTexture() {

	}

	/**
	 * Fills the mode-choice buttons and also cancel, which GameOverScene uses for its back-to-menu
	 * button.
	 */
	public synchronized void loadTypeOfGameSelectTexture() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("typeofgame/");
		singleplayer = Utility.loadTexture(512, 128, "onePlayer.png", mainActivity);
		multiplayer=Utility.loadTexture(512, 128, "multiplayer.png", mainActivity);
		cancel = Utility.loadTexture(512, 128, "cancelBtn.png", mainActivity);
		tct = Utility.loadTexture(512, 128, "tct.png", mainActivity);
		
	}
	
	

	

}
