/*
 * Process-wide holder for the in-memory sound flag, which MainActivity seeds from DataManager and
 * checks when pausing or resuming music.
 */
package com.sellavia.tictactoe.manager;

public class GameManager {
	

	private final static GameManager INSTANCE = new GameManager();

	private boolean soundPlay;
	
	private GameManager() {

	}

	public static GameManager getInstance() {
		return INSTANCE;
	}

	public boolean isSoundPlay() {
		return soundPlay;
	}

	public void setSoundPlay(boolean soundPlay) {
		this.soundPlay = soundPlay;
	}

	
	
}
