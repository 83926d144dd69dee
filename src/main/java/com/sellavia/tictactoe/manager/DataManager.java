/*
 * Keeps the game's settings in the activity's private preferences: flags named space, write
 * letters, repeat and sound, plus a user name. Each setter writes through the one shared editor
 * and commits at once, so values survive restarts; getters fall back to false for the first three
 * flags, true for sound and "hello" for the name. The constructor checks a first-run flag and
 * stores false on first launch.
 */
package com.sellavia.tictactoe.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellavia.tictactoe.MainActivity;

public class DataManager {

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private static final String PREF_SPACE_ALLOWED = "PREF_SPACE_ALLOWED";
	private static final String PREF_WRITE_LETTERS = "PREF_WRITE_LETTERS";
	private static final String PREF_REPEAT_ALLOWED = "PREF_REPEAT_ALLOWED";
	private static final String PREF_SOUND = "PREF_SOUND";

	// ===========================================================
	// Constructors
	// ===========================================================

	public DataManager(MainActivity mainActivity) {
		// These preferences are keyed to this activity's class, so other activities do not see
		// them.
		this.gamePreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// One editor is made and reused for every write; each setter commits right after its put.
		this.prefEditor = gamePreferences.edit();
		// The flag reads true when never stored, so this branch runs on a fresh install and then
		// is skipped on later launches.
		if (this.isFirstRun()) {
			this.setInitialLevelDetail();
			this.setFirstRun(false);
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	private void setFirstRun(boolean isFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {

		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);

	}

	public void setSpaceAllowed(boolean spaceAllowed) {
		prefEditor.putBoolean(PREF_SPACE_ALLOWED, spaceAllowed);
		prefEditor.commit();
	}

	public boolean isSpaceAllowed() {

		return gamePreferences.getBoolean(PREF_SPACE_ALLOWED, false);

	}

	public void setWriteLetters(boolean writeLetters) {
		prefEditor.putBoolean(PREF_WRITE_LETTERS, writeLetters);
		prefEditor.commit();
	}

	public boolean isWriteLetters() {

		return gamePreferences.getBoolean(PREF_WRITE_LETTERS, false);

	}

	public void setRepeatAllowed(boolean repeatAllowed) {
		prefEditor.putBoolean(PREF_REPEAT_ALLOWED, repeatAllowed);
		prefEditor.commit();
	}

	public boolean isRepeatAllowed() {

		return gamePreferences.getBoolean(PREF_REPEAT_ALLOWED, false);

	}
	
	public void setSoundPlay(boolean flagSound) {
		prefEditor.putBoolean(PREF_SOUND, flagSound);
		prefEditor.commit();
	}

	public boolean isSoundPlay() {

		// Sound counts as on until the player turns it off; MainActivity copies this into
		// GameManager at load time.
		return gamePreferences.getBoolean(PREF_SOUND, true);
	}

	private void setInitialLevelDetail() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public String getUserName() {
		// The key is a plain literal shared with setUserName; an unset name reads as "hello".
		return this.gamePreferences.getString("userName", "hello");
	}

	public void setUserName(String userName) {
		this.prefEditor.putString("userName", userName).commit();
	}
}
