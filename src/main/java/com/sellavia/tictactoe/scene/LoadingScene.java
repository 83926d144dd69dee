/*
 * Shows the loading background, and two seconds later loads the textures for the menu, game-type,
 * player-select and game scenes, switches to the menu and frees the loading texture.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

public class LoadingScene extends BaseScene
{
	
	public LoadingScene(TextureManager pTextureManager, MainActivity pMainActivity)
	{
		super(pTextureManager, pMainActivity);
		
		loadInitialData();
		loadAllTextures();
	}
	
	private void loadInitialData()
	{
		setUserData(Constants.LOADING_SCENE);
		setBackground(new SpriteBackground(new Sprite(0,0, textureManager.loadingBgRegion.deepCopy())
		{
			@Override
			protected void onInitDraw(GL10 pGL)
			{
				// Turns on OpenGL dithering before the background is drawn, which softens colour
				// banding on displays with fewer colours.
				GLHelper.enableDither(pGL);
				
				super.onInitDraw(pGL);
			}
		}));
	}
	
	private void loadAllTextures()
	{
		// The timer unregisters itself first so it fires only once. The loading texture is
		// unloaded only after switching to the menu.
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler timerHandler)
			{
				unregisterUpdateHandler(timerHandler);
				
				// All four texture groups finish loading inside this callback, before the switch
				// to the menu scene below.
				textureManager.loadMenuTexture();
				
				textureManager.loadTypeOfGameSelectTexture();
				
				textureManager.loadPlayerSelectTexture();
				
				textureManager.loadGameTexture();
				
				mainActivity.setScene(Constants.MENU_SCENE);
				
				textureManager.unloadLoadingTexture();
			}
		}));
	}
}
