/*
 * Checks the game's rules by driving it as a player would. Each case is built to force one branch:
 * every winning line, a full board with no line, the computer's block versus its random move, name
 * cutting, password masking, and which track resume restores. Boards are read back as nine
 * characters after each wait, so each expected string is the trace of the moves played.
 */
package com.sellavia.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.MotionEvent;

import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.object.InputText;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and branches the jobs rest on. */
public class RulesTest extends GameTestCase {

	private final AudioManager audio = AudioManager.getInstance();

	@Test
	public void everyLineWinsForThePlayerWhoStarted() {
		// These are the eight lines of the 3 by 3 board, with cells numbered row by row from 0.
		int[][] lines = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 }, { 0, 3, 6 }, { 1, 4, 7 }, { 2, 5, 8 },
				{ 0, 4, 8 }, { 2, 4, 6 } };
		startGame(true);
		for (int i = 0; i < lines.length; i++) {
			// The other player's two moves are the two lowest cells off the line. Two pieces can
			// never complete a line, so the line's third piece ends each game.
			ArrayList<Integer> others = new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));
			for (int cell : lines[i]) {
				others.remove(Integer.valueOf(cell));
			}
			play(lines[i][0], others.get(0), lines[i][1], others.get(1), lines[i][2]);
			idle(2000);
			// New Game hands the first move to the other player.
			String winner = i % 2 == 0 ? "Player1" : "Player2";
			assertEquals(Arrays.toString(lines[i]), Arrays.asList(" Congratulations...!", winner, "You Won The Game"),
					texts());
			tap(sprite("newgame"));
		}
	}

	@Test
	public void fullBoardWithoutALineIsATieAndCancelGoesToTheMenu() throws Exception {
		openPlayerSelect(true);
		// Player 1 takes the knot, so player 2 plays the crosses.
		tap(sprite("player1object"));
		tap(sprite("next"));
		// Knots move first: O 0, X 1, O 2, X 4, O 3, X 5, O 7, X 6, O 8 fills the board with no
		// line.
		play(0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertEquals("OXOOXXXOO", board());
		assertEquals(Arrays.asList("                  Oops...!\nThere's Tie Please Try Again"), texts());
		// A tie plays the same track as a win. Cancel on the overlay stops it and starts the menu
		// track.
		assertTrue(audio.getGameWonEndMusic().isPlaying());
		tap(sprite("cancel"));
		assertEquals(1, sceneId());
		assertFalse(audio.getGameWonEndMusic().isPlaying());
		assertTrue(audio.getMainmenuMusic().isPlaying());
	}

	@Test
	public void computerBlocksBeforeMovingAtRandomAndStartsTheNextGame() throws Exception {
		openPlayerSelect(false);
		// The player takes the knot, so the computer plays the crosses.
		tap(sprite("player1object"));
		tap(sprite("next"));
		tap(sprite(0));
		// A tap between the player's piece landing and the computer's piece setting off is ignored.
		while (pieces().size() < 2) {
			idle(1);
		}
		Sprite free = sprite(4);
		// Only an up event is sent, the event the tap helper ends with, at the centre of cell 4.
		send(MotionEvent.ACTION_UP, free.getX() + free.getWidth() / 2, free.getY() + free.getHeight() / 2);
		idle(800);
		assertEquals("OX.......", board());
		// O on 4 threatens 0-4-8, and the computer blocks at 8 instead of taking the lowest free
		// cell.
		play(4);
		assertEquals("OX..O...X", board());
		// Two open lines: the computer blocks the first, the player wins on the other.
		play(6, 3);
		idle(2000);
		// O on 6 opens both 0-3-6 and 2-4-6. X blocks at 2, and O wins at 3.
		assertEquals("OXXOO.O.X", board());
		assertEquals(Arrays.asList(" Congratulations...!", "Player1", "You Won The Game"), texts());
		tap(sprite("newgame"));
		idle(500);
		// The player opened the last game, so the computer opens this one on the lowest free cell,
		// 0.
		assertEquals("X........", board());
	}

	@Test
	public void namesOfNineOrMoreCharactersAreCut() {
		openPlayerSelect(true);
		// Eight characters show in full, while nine give the first five and "...".
		rename(nameBoxes().get(0), "abcdefgh");
		rename(nameBoxes().get(1), "abcdefghi");
		tap(sprite("next"));
		assertEquals(Arrays.asList("abcdefgh", "abcde..."), texts());
	}

	@Test
	public void passwordBoxMasksItsText() throws Exception {
		launchToMenu();
		InputText box = new InputText(0, 0, "Pin", "Enter pin", textures().inputTextBoxTextureRegion,
				textures().userInputFont, 5, 5, activity, 1);
		box.setPassword(true);
		// getText gives the real text, while the shown child text has one * per character.
		box.setText("abcd");
		assertEquals("abcd", box.getText());
		assertEquals("****", ((ChangeableText) box.getChild(0)).getText());
		box.showTextInput();
		idle(40);
		int inputType = nameField(ShadowAlertDialog.getLatestAlertDialog()).getInputType();
		// Only the variation bits are compared, so any class or flag bits on the field don't
		// affect the check.
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, inputType & InputType.TYPE_MASK_VARIATION);
	}

	@Test
	public void resumePlaysTheLossTrackAfterALossAndNothingWithSoundOff() {
		startGame(false);
		play(8, 7, 5);
		idle(2000);
		controller.pause();
		// Resume after a loss restores the loss track, not the game track.
		assertFalse(audio.getGameLossEndMusic().isPlaying());
		controller.resume();
		assertTrue(audio.getGameLossEndMusic().isPlaying());
		tap(sprite("newgame"));
		// The computer opens the new game; touches wait until its piece has landed.
		idle(500);
		tap(sprite("sound"));
		controller.pause();
		controller.resume();
		assertFalse(audio.getGamePlayMusic().isPlaying() || audio.getGameLossEndMusic().isPlaying()
				|| audio.getGameWonEndMusic().isPlaying() || audio.getMainmenuMusic().isPlaying());
	}
}
