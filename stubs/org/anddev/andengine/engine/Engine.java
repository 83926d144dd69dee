// Stand-in for AndEngine's Engine (GLES1 API): nothing is drawn. It updates in fixed steps on the
// main looper, so the test clock drives it; each step runs the queued runnables and touches, then
// updates the scene. Touches on the view are mapped onto the camera's size.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {

	private final EngineOptions mEngineOptions;
	private final int mUpdatesPerSecond;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			// Each step reports 1/60 s but is posted 16 ms later by integer division, so scene
			// time runs about 4% ahead of the test clock. AndEngine instead measures the real time
			// since its last update.
			Engine.this.onUpdate(1f / Engine.this.mUpdatesPerSecond);
			Engine.this.mHandler.postDelayed(this, 1000 / Engine.this.mUpdatesPerSecond);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pUpdatesPerSecond) {
		this.mEngineOptions = pEngineOptions;
		this.mUpdatesPerSecond = pUpdatesPerSecond;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this.mStep, 1000 / this.mUpdatesPerSecond);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mStep);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// This stub forwards touches and returns true even while stopped. AndEngine's Engine
		// returns false and handles nothing when it isn't running.
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getAction(),
				pMotionEvent.getX() * this.mEngineOptions.getCamera().getWidth() / pView.getWidth(),
				pMotionEvent.getY() * this.mEngineOptions.getCamera().getHeight() / pView.getHeight());
		final Runnable dispatch = new Runnable() {
			@Override
			public void run() {
				if (Engine.this.mScene != null) {
					Engine.this.mScene.onSceneTouchEvent(touchEvent);
				}
			}
		};
		if (this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.runOnUpdateThread(dispatch);
		} else {
			dispatch.run();
		}
		return true;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}
}
