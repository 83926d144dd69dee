/*
 * Shared values: the camera's logical size, the integer ids scenes carry and MainActivity switches
 * on, and player names.
 */
package com.sellavia.tictactoe.common;

public class Constants {
	public static final float CAMERA_WIDTH = 600;
	public static final float CAMERA_HEIGHT = 1024;
		
	public static final int LOADING_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int PLAYER_SELECT_SCENE = 2;
	public static final int GAME_SCENE = 3;
	public static final int TYPE_OF_GAME_SELECT_SCENE = 4;
	public static final int SETTING_SCENE = 5;
	public static final int INSTRUCTION_SCENE = 6;
	
	/**
	 * These names are static but not final, so any code can change them for the whole process.
	 */
	public static String Player1Name = "";
	public static String Player2Name = "";
	public static String ComputerName = "Tab";
}
