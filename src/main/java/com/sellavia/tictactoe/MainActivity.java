/*
 * Runs the game as an AndEngine activity: it sets up a 600 by 1024 camera and a 60 fps engine,
 * loads the loading texture, audio and saved settings, then shows a loading scene. setScene clears
 * the current scene and swaps in one chosen by id, and the back key steps backward using the id
 * each scene keeps as user data. onPause and onResume pause or restart the music for the current
 * scene, only while GameManager says sound is on.
 */
package com.sellavia.tictactoe;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.DataManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;
import com.sellavia.tictactoe.scene.BaseScene;
import com.sellavia.tictactoe.scene.GameScene;
import com.sellavia.tictactoe.scene.LoadingScene;
import com.sellavia.tictactoe.scene.MenuScene;
import com.sellavia.tictactoe.scene.PlayerSelectScene;
import com.sellavia.tictactoe.scene.TypeOfGameSelectScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	private Camera mCamera;
	private TextureManager textureManager;
	private BaseScene mBaseScene;

	private DataManager dataManager;

	@Override
	public Engine onLoadEngine() {

		// The camera covers the logical area from Constants, and the resolution policy takes the
		// display's own ratio, so that area is scaled to the device's shape.
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();
		final RatioResolutionPolicy policy = new RatioResolutionPolicy(
				display.getWidth(), display.getHeight());

		// Sound and music must be enabled here, or the engine has no sound or music manager for
		// AudioManager to load into.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, policy, mCamera).setNeedsSound(true)
				.setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		return new LimitedFPSEngine(engineOptions, 60);
	}

	@Override
	public void onLoadResources() {
		// Order matters: AudioManager needs the activity before loadAudioResources reads its
		// engine, and the saved sound flag is copied into GameManager for the pause and resume
		// handlers.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		AudioManager.prepareAudioManager(this);
		AudioManager.getInstance().loadAudioResources();
		dataManager = new DataManager(this);
		GameManager.getInstance().setSoundPlay(dataManager.isSoundPlay());
	}

	@Override
	public Scene onLoadScene() {
		// mBaseScene must be set here because setScene, the back key and the pause and resume
		// handlers all dereference it.
		mBaseScene = new LoadingScene(textureManager, this);
		return mBaseScene;
	}

	public void setScene(final int sceneid) {
		// The old scene is cleared first; for SETTING_SCENE or an unknown id no new scene is
		// built, so the cleared scene is handed back to the engine.
		mBaseScene.clearScene();
		switch (sceneid) {
		case Constants.MENU_SCENE:
			mBaseScene = new MenuScene(textureManager, this, dataManager);
			break;

		case Constants.PLAYER_SELECT_SCENE:
			mBaseScene = new PlayerSelectScene(textureManager, this,
					dataManager);
			break;

		case Constants.GAME_SCENE:
			mBaseScene = new GameScene(textureManager, this,dataManager);
			break;
		case Constants.TYPE_OF_GAME_SELECT_SCENE:
			mBaseScene = new TypeOfGameSelectScene(textureManager, this);
			break;
		case Constants.SETTING_SCENE:
			break;

		}
		getEngine().setScene(mBaseScene);
	}

	@Override
	public void onLoadComplete() {

	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending the process means static fields, such as Utility's settings and the player names,
		// start fresh on the next launch.
		System.exit(0);
	}

	
	  @Override
	  public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

	    // Back presses are consumed: game goes to player select, player select to game type
	    // select, game type select to menu, and menu closes the activity; other ids do nothing.
	    if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
	    	// Each scene's user data must print as its integer id, or parseInt throws.
	    	int id = Integer.parseInt(mBaseScene
					.getUserData().toString());
	    	switch (id) {
			case Constants.MENU_SCENE:
				this.finish();
				break;

			case Constants.PLAYER_SELECT_SCENE:
				
				this.setScene(Constants.TYPE_OF_GAME_SELECT_SCENE);
				
				break;

			case Constants.GAME_SCENE:
				this.setScene(Constants.PLAYER_SELECT_SCENE);
				break;
				
			case Constants.TYPE_OF_GAME_SELECT_SCENE:
				this.setScene(Constants.MENU_SCENE);
				break;

	    	}
	    
	      return true;
	    } else {
	      return false;
	    }
	  }

	  
	  
	@Override
	protected void onPause() {
		if (GameManager.getInstance().isSoundPlay()) {
			// In the game scene each of the three game tracks is paused if playing; any other
			// scene pauses only the menu track.
			if (Integer.parseInt(mBaseScene.getUserData().toString()) == Constants.GAME_SCENE) {
				if (AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
					AudioManager.getInstance().getGamePlayMusic().pause();
				}
				if (AudioManager.getInstance().getGameLossEndMusic().isPlaying()) {
					AudioManager.getInstance().getGameLossEndMusic().pause();
				}
				if (AudioManager.getInstance().getGameWonEndMusic().isPlaying()) {
					AudioManager.getInstance().getGameWonEndMusic().pause();
				}
			} else {
				if (AudioManager.getInstance().getMainmenuMusic().isPlaying()) {
					AudioManager.getInstance().getMainmenuMusic().pause();
				}
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {

		if (GameManager.getInstance() != null
				&& AudioManager.getInstance() != null) {
			if (GameManager.getInstance().isSoundPlay()) {
				if (Integer.parseInt(mBaseScene.getUserData().toString()) == Constants.GAME_SCENE) {
					// The cast holds because the id matched GAME_SCENE; a getWon of 0 resumes the
					// gameplay track, 1 the won track and 2 the loss track, and any other value
					// starts nothing.
					if (((GameScene)mBaseScene).getWon() == 0 ){
						if (!AudioManager.getInstance().getGamePlayMusic()
								.isPlaying()) {
							AudioManager.getInstance().getGamePlayMusic()
									.play();
						}
					}
					if (((GameScene)mBaseScene).getWon() == 2) 
					{
						if (!AudioManager.getInstance().getGameLossEndMusic()
								.isPlaying()) {
							AudioManager.getInstance().getGameLossEndMusic().play();
						}
					}
					if (((GameScene)mBaseScene).getWon() == 1) 
					{
						if (!AudioManager.getInstance().getGameWonEndMusic()
								.isPlaying()) {
							AudioManager.getInstance().getGameWonEndMusic().play();
						}
					}
				} else {
					// Every non-game scene resumes the menu track.
					if (!AudioManager.getInstance().getMainmenuMusic()
							.isPlaying()) {
						AudioManager.getInstance().getMainmenuMusic().play();
					}
				}
			}
		}
		super.onResume();
	}

}
