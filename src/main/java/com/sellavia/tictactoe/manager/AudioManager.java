/*
 * Process-wide holder for the game's one sound effect and four music tracks. prepareAudioManager
 * must hand in the activity before loadAudioResources, which reads the engine's sound and music
 * managers from it; MainActivity does this in onLoadResources and later plays or pauses tracks by
 * scene. Getters return null for any track not yet loaded.
 */
package com.sellavia.tictactoe.manager;

import com.sellavia.tictactoe.MainActivity;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {
	private Sound checkersMoved;

	private Music gamePlayMusic;

	private Music gameLossEndMusic;

	private Music gameWonEndMusic;

	private Music mainMenuMusic;

	private MainActivity mainActivity;

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private final static AudioManager INSTANCE = new AudioManager();

	public static AudioManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before loadAudioResources, which dereferences mainActivity.
	 */
	public static void prepareAudioManager(final MainActivity mainActivity) {
		getInstance().mainActivity = mainActivity;
	}
	
	public void loadAudioResources() {
		// These base paths are static on the factories, so they also apply to any later asset
		// loads through them.
		MusicFactory.setAssetBasePath("audio/music/");
		SoundFactory.setAssetBasePath("audio/sound/");
		// If a load throws, the error is printed, tracks loaded before it stay set and the rest
		// stay null.
		try {
			setCheckersMoved(SoundFactory.createSoundFromAsset(
					mainActivity.getEngine().getSoundManager(), mainActivity,
					"TictacChekerMove.mp3"));

			setGamePlayMusic(MusicFactory.createMusicFromAsset(mainActivity.getEngine().getMusicManager(), mainActivity,
							"TictacGamePlayBg.mp3"));
			// Every music track loops until it is paused.
			gamePlayMusic.setLooping(true);

			setGameLossEndMusic(MusicFactory.createMusicFromAsset(mainActivity.getEngine().getMusicManager(),
					mainActivity, "TictacLoss.mp3"));
			gameLossEndMusic.setLooping(true);

			setGameWonEndMusic(MusicFactory.createMusicFromAsset(mainActivity.getEngine().getMusicManager(),
					mainActivity, "TictacWon.mp3"));
			gameWonEndMusic.setLooping(true);
			
			setMainmenuMusic(MusicFactory.createMusicFromAsset(
					mainActivity.getEngine().getMusicManager(), mainActivity,
					"TictacMainMenuBg.mp3"));

			// Looping means the menu track repeats until MainActivity pauses it.
			mainMenuMusic.setLooping(true);

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public Sound getCheckersMoved() {
		return checkersMoved;
	}

	public void setCheckersMoved(final Sound checkersMoved) {
		this.checkersMoved = checkersMoved;
	}

	public Music getGamePlayMusic() {
		return gamePlayMusic;
	}

	public void setGamePlayMusic(Music gamePlayMusic) {
		this.gamePlayMusic = gamePlayMusic;
	}

	public Music getGameLossEndMusic() {
		return gameLossEndMusic;
	}

	public void setGameLossEndMusic(Music gameLossEndMusic) {
		this.gameLossEndMusic = gameLossEndMusic;
	}

	public Music getGameWonEndMusic() {
		return gameWonEndMusic;
	}

	public void setGameWonEndMusic(Music gameWonEndMusic) {
		this.gameWonEndMusic = gameWonEndMusic;
	}

	public Music getMainmenuMusic() {
		return mainMenuMusic;
	}

	public void setMainmenuMusic(Music mainmenuMusic) {
		this.mainMenuMusic = mainmenuMusic;
	}

}
