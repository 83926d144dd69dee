/*
 * Walks the app's screens in the order a player meets them. Each test launches the app through the
 * GameTestCase helpers and checks what the screens leave behind: the scene id (0 loading, 1 menu,
 * 4 game type, 2 player select, 3 game), the static choices in Utility and Constants, which
 * AudioManager tracks report playing, and what DataManager stores. Taps go through the engine's
 * view and the test clock drives the engine, so each wait below is the time a screen change or
 * animation needs before its result can be read.
 */
package com.sellavia.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MotionEvent;

import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.common.Utility;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.DataManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.LevelManager;
import com.sellavia.tictactoe.manager.TextureManager;
import com.sellavia.tictactoe.object.InputText;
import com.sellavia.tictactoe.parsing.Child;
import com.sellavia.tictactoe.scene.GameScene;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

/** One test for each job in shared/JOBS.md, in its order. */
public class JobsTest extends GameTestCase {

	/**
	 * AudioManager is one shared instance, so these checks read the playing flags of the same
	 * Music objects the game drives.
	 */
	private final AudioManager audio = AudioManager.getInstance();

	@Test
	public void launchLoadsEverythingAndShowsTheMenu() throws Exception {
		// setup() runs the activity through resume, so the loading scene is shown and the menu
		// track is playing before the clock moves at all.
		launch();
		assertEquals(0, sceneId());
		assertTrue(GameManager.getInstance().isSoundPlay());
		assertTrue(audio.getMainmenuMusic().isPlaying());
		// The switch to the menu falls between 1500 and 2200 ms of test clock.
		idle(1500);
		assertEquals(0, sceneId());
		idle(700);
		assertEquals(1, sceneId());
		TextureManager textures = textures();
		for (TextureRegion region : new TextureRegion[] { textures.loadingBgRegion, textures.menuBgRegion,
				textures.cancel, textures.sprite, textures.gameLost }) {
			assertNotNull(region);
		}
		assertNotNull(audio.getCheckersMoved());
		assertNotNull(audio.getGameWonEndMusic());
		assertTrue(audio.getGameWonEndMusic().isLooping());
	}

	@Test
	public void menuPlayButtonGrowsWhilePressedAndOpensGameType() {
		launchToMenu();
		Sprite play = sprite("play");
		// A press at scene point (300, 918) lands on the play button and scales it to 1.1. Lifting
		// far away at (300, 100) scales it back without a scene change, so a release off the
		// button opens nothing.
		touch(MotionEvent.ACTION_DOWN, 300, 918);
		assertEquals(1.1f, play.getScaleX(), 1e-6);
		touch(MotionEvent.ACTION_UP, 300, 100);
		assertEquals(1f, play.getScaleX(), 1e-6);
		assertEquals(1, sceneId());
		tap(play);
		assertEquals(4, sceneId());
		pressBack();
		assertEquals(1, sceneId());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameTypeChoosesModeAndSecondPlayerLabel() throws Exception {
		// Single player clears Utility.multiPlayer and labels the second player with the opponent
		// image. Two players sets the flag and uses the player2 image instead.
		openPlayerSelect(false);
		assertEquals(2, sceneId());
		assertFalse(Utility.multiPlayer);
		assertTrue(shows(textures().opponent));
		pressBack();
		assertEquals(4, sceneId());
		tap(sprite("twoplayer"));
		assertTrue(Utility.multiPlayer);
		assertTrue(shows(textures().player2));
		assertFalse(shows(textures().opponent));
		pressBack();
		tap(sprite("cancel"));
		assertEquals(1, sceneId());
	}

	@Test
	public void nameDialogSetsKeepsOrDefaultsTheName() {
		openPlayerSelect(true);
		InputText first = nameBoxes().get(0);
		// The dialog opens holding the box's current name. Seventeen characters are cut to their
		// first ten on the positive button.
		AlertDialog dialog = openNameDialog(first);
		assertEquals("User Name", shadowOf(dialog).getTitle().toString());
		assertEquals("Enter user name", shadowOf(dialog).getMessage().toString());
		assertEquals("Player1", nameField(dialog).getText().toString());
		nameField(dialog).setText("Alexandrina Smith");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Alexandrin", first.getText());

		dialog = openNameDialog(first);
		nameField(dialog).setText("Bo");
		// The negative button leaves the box unchanged even though the field was edited.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Alexandrin", first.getText());

		// An empty name falls back to a lowercase default.
		rename(nameBoxes().get(1), "");
		assertEquals("player2", nameBoxes().get(1).getText());
	}

	@Test
	public void markersSwapAndNextStartsTheGame() {
		openPlayerSelect(true);
		AnimatedSprite first = (AnimatedSprite) sprite("player1object");
		AnimatedSprite second = (AnimatedSprite) sprite("player2object");
		// After a tap on a marker, the first marker shows tile 0 and the second tile 1.
		tap(first);
		assertEquals(0, first.getCurrentTileIndex());
		assertEquals(1, second.getCurrentTileIndex());
		tap(sprite("back"));
		assertEquals(4, sceneId());
		tap(sprite("twoplayer"));
		tap(sprite("player2object"));
		rename(nameBoxes().get(0), "Ann");
		// Next copies the names into Constants and the pieces into Utility. Player 1 now has digit
		// 2 and player 2 digit 1, the reverse of what resetStatics sets.
		tap(sprite("next"));
		assertEquals(3, sceneId());
		assertEquals("Ann", Constants.Player1Name);
		assertEquals("Player2", Constants.Player2Name);
		assertEquals(2, Utility.player1Digit);
		assertEquals(1, Utility.player2Digit);
		pressBack();
		assertEquals(2, sceneId());
		pressBack();
		assertEquals(4, sceneId());
	}

	@Test
	public void twoPlayersTakeTurnsUntilALineWins() throws Exception {
		openPlayerSelect(true);
		rename(nameBoxes().get(0), "Alexandrina");
		tap(sprite("next"));
		// An 11-character name shows on the game screen as its first five characters and "...".
		assertTrue(texts().contains("Alexa..."));
		play(0);
		Sprite piece = pieceAt(0);
		assertEquals(96 + 13, piece.getX(), 1e-3);
		assertEquals(380 + 8, piece.getY(), 1e-3);
		// The second tap on 0 is ignored and does not use up the cross's turn: X 0, O 3, nothing,
		// X 1, O 4 gives XX.OO.....
		play(3, 0, 1, 4);
		assertEquals("XX.OO....", board());
		// Cell 2 completes the top row. 450 ms later the winning pieces are mid-animation below
		// scale 1 while the others stay at 1, and the result overlay is up 1600 ms after that.
		tap(sprite(2));
		idle(450);
		assertTrue(pieceAt(0).getScaleX() < 1);
		assertEquals(1f, pieceAt(3).getScaleX(), 1e-6);
		idle(1600);
		assertTrue(texts().containsAll(Arrays.asList(" Congratulations...!", "Alexa...", "You Won The Game")));
		// New Game keeps scene id 3 and gives the first move to the knot, so a tap on 4 places an
		// O.
		tap(sprite("newgame"));
		assertEquals(3, sceneId());
		play(4);
		assertEquals("....O....", board());
	}

	@Test
	public void computerAnswersEachMoveAndCanWin() throws Exception {
		// Because resetStatics fixes nextInt at 0, a random computer move takes the lowest free
		// cell: X on 8 draws O on 0.
		openPlayerSelect(false);
		tap(sprite("next"));
		play(8);
		assertEquals("O.......X", board());
		// X 7 threatens 6-7-8 and O blocks at 6. X 5 then threatens 2-5-8, but O completes 0-3-6
		// at 3, so a winning move comes before a block.
		play(7, 5);
		idle(2000);
		assertEquals("O..O.XOXX", board());
		assertTrue(texts().containsAll(Arrays.asList("Sorry ...!", "Player1", "You loose The Game")));
		assertTrue(audio.getGameLossEndMusic().isPlaying());
		assertFalse(audio.getGamePlayMusic().isPlaying());
	}

	@Test
	public void gameButtonsLeaveResetAndToggleStoredSound() {
		startGame(true);
		Scene game = scene();
		// Reset builds a new scene object, still with id 3.
		tap(sprite("reset"));
		assertEquals(3, sceneId());
		assertNotSame(game, scene());
		// The sound button flips the stored flag in GameManager and pauses or restarts the game
		// track, showing tile 1 while sound is off.
		AnimatedSprite sound = (AnimatedSprite) sprite("sound");
		tap(sound);
		assertFalse(GameManager.getInstance().isSoundPlay());
		assertFalse(audio.getGamePlayMusic().isPlaying());
		assertEquals(1, sound.getCurrentTileIndex());
		tap(sound);
		assertTrue(audio.getGamePlayMusic().isPlaying());
		assertEquals(0, sound.getCurrentTileIndex());
		tap(sprite("back"));
		assertEquals(2, sceneId());
		tap(sprite("next"));
		pressBack();
		assertEquals(2, sceneId());
		tap(sprite("next"));
		// Sound is left off on the way to the menu. The next launch reads that stored value, so
		// the menu track does not start.
		tap(sprite("sound"));
		tap(sprite("menu"));
		assertEquals(1, sceneId());
		launch();
		assertFalse(GameManager.getInstance().isSoundPlay());
		assertFalse(audio.getMainmenuMusic().isPlaying());
	}

	@Test
	public void pauseStopsAndResumeRestartsTheScreensTrack() {
		launchToMenu();
		// Pause stops the track of the shown screen and resume restarts that same track. Here that
		// is the menu track, and later the win track once the game is won.
		controller.pause();
		assertFalse(audio.getMainmenuMusic().isPlaying());
		controller.resume();
		assertTrue(audio.getMainmenuMusic().isPlaying());
		tap(sprite("play"));
		tap(sprite("twoplayer"));
		tap(sprite("next"));
		play(0, 3, 1, 4, 2);
		idle(2000);
		assertTrue(audio.getGameWonEndMusic().isPlaying());
		controller.pause();
		assertFalse(audio.getGameWonEndMusic().isPlaying());
		controller.resume();
		assertTrue(audio.getGameWonEndMusic().isPlaying());
		assertFalse(audio.getGamePlayMusic().isPlaying());
	}

	@Test
	public void settingsAreStoredAcrossLaunches() {
		launch();
		// Before anything is written, the stored settings are sound on, the other three options
		// off and the name hello.
		DataManager data = new DataManager(activity);
		assertTrue(data.isSoundPlay());
		assertFalse(data.isSpaceAllowed() || data.isWriteLetters() || data.isRepeatAllowed());
		assertEquals("hello", data.getUserName());
		data.setSoundPlay(false);
		data.setSpaceAllowed(true);
		data.setWriteLetters(true);
		data.setRepeatAllowed(true);
		data.setUserName("Ann");
		launch();
		data = new DataManager(activity);
		assertFalse(data.isSoundPlay());
		assertTrue(data.isSpaceAllowed() && data.isWriteLetters() && data.isRepeatAllowed());
		assertEquals("Ann", data.getUserName());
	}

	@Test
	public void levelFileGivesChildrenAndAMissingFileKeepsTheList() {
		launch();
		LevelManager levels = new LevelManager(activity);
		// The second child comes back with 0, 0 and an empty type.
		ArrayList<Child> children = levels.loadLevel("level.xml");
		assertEquals(2, children.size());
		assertEquals(10f, children.get(0).getX(), 0);
		assertEquals(20.5f, children.get(0).getY(), 0);
		assertEquals("cross", children.get(0).getType());
		assertEquals(0f, children.get(1).getX(), 0);
		assertEquals(0f, children.get(1).getY(), 0);
		assertEquals("", children.get(1).getType());
		// For a missing file, loadLevel returns the same list instance it returned before, rather
		// than a new empty one.
		assertSame(children, levels.loadLevel("missing.xml"));
	}

	@Test
	public void loadersGiveImageSizedRegionsAndRegisterFonts() {
		launch();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		TextureRegion square = Utility.loadTexture(256, 256, "blacksquare.png", activity);
		// Regions take the image's size, 136 by 136, not the size of the 256 by 256 atlas.
		assertEquals(136, square.getWidth());
		assertEquals(136, square.getHeight());
		TiledTextureRegion sound = Utility.loadTiledTexture(256, 128, 2, 1, "buttons/sound.png", activity);
		// A 2 by 1 tiled region spans the whole image, 200 wide, split into tiles of 100 by 100.
		assertEquals(200, sound.getWidth());
		assertEquals(100, sound.getTileWidth());
		assertEquals(100, sound.getTileHeight());
		for (Font font : new Font[] { Utility.loadFont(32, Color.WHITE, activity),
				Utility.loadFontAdditional(20, Color.WHITE, activity),
				Utility.loadCustomFont(20, Color.BLACK, "fonts/NotoMono-Regular.ttf", activity) }) {
			assertTrue(activity.getEngine().getFontManager().isFontLoaded(font));
			assertNotNull(font.getTypeface());
		}
	}

	/**
	 * Matches by texture, not by region, so any sprite drawn from the same atlas as region counts.
	 */
	private boolean shows(TextureRegion region) {
		for (Entity entity : entities()) {
			if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion().getTexture() == region.getTexture()) {
				return true;
			}
		}
		return false;
	}
}
