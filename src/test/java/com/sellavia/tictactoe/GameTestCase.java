package com.sellavia.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellavia.tictactoe.common.Utility;
import com.sellavia.tictactoe.manager.TextureManager;
import com.sellavia.tictactoe.object.InputText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts MainActivity and drives it as a player would: taps on the engine's view at scene points,
 * the back key, and the clock that runs the engine. No test destroys the activity, because
 * MainActivity.onDestroy ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void resetStatics() {
		Utility.turnofPlayer = 1;
		Utility.multiPlayer = true;
		Utility.player1Digit = 1;
		Utility.player2Digit = 2;
		// The computer's random move takes the first free cell.
		MathUtils.RANDOM = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
	}

	protected MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	protected void launchToMenu() {
		launch();
		idle(2200);
		assertEquals(1, sceneId());
	}

	/** From launch through the menu and game type to player select. */
	protected void openPlayerSelect(boolean twoPlayers) {
		launchToMenu();
		tap(sprite("play"));
		tap(sprite(twoPlayers ? "twoplayer" : "singleplayer"));
	}

	/** From launch through player select into the game. */
	protected void startGame(boolean twoPlayers) {
		openPlayerSelect(twoPlayers);
		tap(sprite("next"));
		assertEquals(3, sceneId());
		idle(500);
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected int sceneId() {
		return Integer.parseInt(scene().getUserData().toString());
	}

	protected TextureManager textures() throws Exception {
		Field field = MainActivity.class.getDeclaredField("textureManager");
		field.setAccessible(true);
		return (TextureManager) field.get(activity);
	}

	protected void touch(int action, float sceneX, float sceneY) {
		send(action, sceneX, sceneY);
		idle(40);
	}

	/** Hands a touch to the engine without moving the clock: the engine acts on it at its next step. */
	protected void send(int action, float sceneX, float sceneY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, sceneX * view.getWidth() / 600f,
				sceneY * view.getHeight() / 1024f, 0);
		view.dispatchTouchEvent(event);
	}

	protected void tap(Sprite sprite) {
		float x = sprite.getX() + sprite.getWidth() / 2;
		float y = sprite.getY() + sprite.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(40);
	}

	/** The entities of the shown scene and of its child scene, if it has one. */
	protected ArrayList<Entity> entities() {
		ArrayList<Entity> entities = new ArrayList<Entity>();
		for (Scene s = scene(); s != null; s = s.getChildScene()) {
			for (int i = 0; i < s.getChildCount(); i++) {
				entities.add(s.getChild(i));
			}
		}
		return entities;
	}

	protected Sprite sprite(Object userData) {
		for (Entity entity : entities()) {
			if (entity instanceof Sprite && String.valueOf(userData).equals(entity.getUserData())) {
				return (Sprite) entity;
			}
		}
		throw new AssertionError("no sprite " + userData);
	}

	/** Taps each cell in turn and waits for its piece, and the computer's answer, to land. */
	protected void play(int... cells) {
		for (int cell : cells) {
			tap(sprite(cell));
			idle(800);
		}
	}

	/** The placed pieces: each one's user data is its cell. */
	protected ArrayList<Sprite> pieces() throws Exception {
		ArrayList<Sprite> pieces = new ArrayList<Sprite>();
		for (Entity entity : entities()) {
			if (entity instanceof Sprite && entity.getUserData() != null
					&& (((Sprite) entity).getTextureRegion() == textures().cross
							|| ((Sprite) entity).getTextureRegion() == textures().knot)) {
				pieces.add((Sprite) entity);
			}
		}
		return pieces;
	}

	protected Sprite pieceAt(int cell) throws Exception {
		for (Sprite piece : pieces()) {
			if (piece.getUserData().equals(String.valueOf(cell))) {
				return piece;
			}
		}
		throw new AssertionError("no piece on " + cell);
	}

	/** The nine cells row by row: X for a cross, O for a knot, . for an empty cell. */
	protected String board() throws Exception {
		char[] cells = ".........".toCharArray();
		for (Sprite piece : pieces()) {
			cells[Integer.parseInt(piece.getUserData().toString())] = piece.getTextureRegion() == textures().cross ? 'X' : 'O';
		}
		return new String(cells);
	}

	protected ArrayList<InputText> nameBoxes() {
		ArrayList<InputText> boxes = new ArrayList<InputText>();
		for (Entity entity : entities()) {
			if (entity instanceof InputText) {
				boxes.add((InputText) entity);
			}
		}
		return boxes;
	}

	/** Taps the name box and returns the dialog it opens. */
	protected AlertDialog openNameDialog(InputText box) {
		tap(box);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected EditText nameField(AlertDialog dialog) {
		return (EditText) shadowOf(dialog).getView();
	}

	protected void rename(InputText box, String name) {
		AlertDialog dialog = openNameDialog(box);
		nameField(dialog).setText(name);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	protected void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(40);
	}

	/** The strings of the texts on the topmost scene: the result overlay once it shows. */
	protected ArrayList<String> texts() {
		Scene top = scene();
		while (top.getChildScene() != null) {
			top = top.getChildScene();
		}
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = 0; i < top.getChildCount(); i++) {
			if (top.getChild(i) instanceof Text) {
				texts.add(((Text) top.getChild(i)).getText());
			}
		}
		return texts;
	}
}
