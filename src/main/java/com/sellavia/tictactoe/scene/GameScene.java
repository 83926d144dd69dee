/*
 * Runs one game of tic-tac-toe on a 3x3 grid of nine hidden touch squares, either between two
 * people or against a computer that plays as player 2. A touch on a free square sends the mover's
 * next piece flying onto it. The mark is recorded in gameSequence and remainingPlaces and checked
 * for a win at once. The turn switch, the computer's reply and the end of the game wait until the
 * flight finishes. The touch handler and the animation callbacks share modifierRunning and
 * gameWon, which keep moves strictly one at a time. A win blinks the three winning pieces and then
 * opens a GameOverScene as a child scene.
 */
package com.sellavia.tictactoe.scene;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.common.Constants;
import com.sellavia.tictactoe.common.Utility;
import com.sellavia.tictactoe.manager.AudioManager;
import com.sellavia.tictactoe.manager.DataManager;
import com.sellavia.tictactoe.manager.GameManager;
import com.sellavia.tictactoe.manager.TextureManager;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.MathUtils;

public class GameScene extends BaseScene implements Scene.IOnAreaTouchListener
{
   /**
    * Index into knot of the next piece to place. Pieces go from index 4, the rightmost, down to 0,
    * and the index drops by one each time a knot lands. Five pieces are enough because one side
    * makes at most five of the nine moves.
    */
   private int activeKnotButton = 4;

   /**
    * Works like activeKnotButton, for the cross pieces.
    */
   private int activeCrossButton = 4;

   private ArrayList<Sprite> cross;

   private ArrayList<Sprite> knot;

   /**
    * Whose turn it is, 1 or 2. It is switched only when a piece finishes landing, not when the
    * piece is sent.
    */
   private int turnofPlayer = 1;

   /**
    * gameSequence stores marks with these same values, 1 for cross and 2 for knot, and 0 for an
    * empty square.
    */
   private int player1Digit = 2;// Define to play with cross 1 or knot 2

   private int player2Digit = 1;

   /**
    * When false, player 2 is the computer and its moves come from generateNextMove.
    */
   private boolean multiPlayer = false;

   /**
    * True from the moment a piece is sent off until it lands. Touches are ignored then, so a second
    * move cannot start mid-flight.
    */
   private boolean modifierRunning = false;
   
   private AnimatedSprite turnIndicator;

   /**
    * Mark on each of the nine squares, indexed row by row from the top left: 0 when empty,
    * otherwise the digit of the player who took it.
    */
   private int[] gameSequence = new int[9];

   /**
    * The hidden touch squares of the grid, one per position. Each one carries its index as user
    * data.
    */
   private Sprite[] blackSprite = new Sprite[9];

   private ArrayList<Integer> remainingPlaces = new ArrayList<Integer>(); // Initialised to all numbers from 0-8

   private boolean gameWon = false;

   /**
    * The three positions of the last line found by checkifAnyPlayerWon, used to pick the pieces to
    * blink.
    */
   private int[] wonSequence = new int[3];

   private final String	SOUND = "sound";
	
	private final String	MENU = "menu";
	
	private final String	BACK = "back";
	
	private final String RESET = "reset";
	
	private String	player2Name = "Player2";
	
	private String	player1Name = "Player1";
	
	private final String	NEWGAME = "newgame";
	
	private final String	CANCEL = "cancel";
	
	/**
	 * Set by showGameOverBox: 1 for a draw, a two-player game or a player 1 win, and 2 when the
	 * computer wins. It stays 0 until the game ends.
	 */
	private int won = 0;
	
	private DataManager dataManager;

   public GameScene (TextureManager pTextureManager, MainActivity pMainActivity, DataManager pDataManager)
   {
	  super(pTextureManager, pMainActivity);
	  dataManager = pDataManager;
      loadInitialData();
      addBlackBlocks();
      // Creates turnIndicator, which the code below needs.
      addButtons();
      addCrossAndKnotsButton();
      // Tile 1 of the turn indicator marks a cross turn and tile 0 a knot turn, chosen from the
      // mark of whoever moves first.
      if(turnofPlayer == 1){
    	  if(player1Digit == 1){
    		  turnIndicator.stopAnimation(1);
    	  }else{
    		  turnIndicator.stopAnimation(0);
    	  }
      }else{
    	  if(player2Digit == 2){
    		  turnIndicator.stopAnimation(0);
    	  }else{
    		  turnIndicator.stopAnimation(1);
    	  }
      }
      // If player 2 starts a one-player game, the computer makes the first move at once.
      // Utility.turnofPlayer is set to the other player, so a GameScene built later reads that
      // side as the starter in loadInitialData.
      if (turnofPlayer == 2) {
         if ( !multiPlayer) {
            generateNextMove();
         }
         Utility.turnofPlayer = 1;
      }else{
    	  Utility.turnofPlayer = 2;
      }
   }

   // Initialise the data
   private void loadInitialData ()
   {
      setUserData(Constants.GAME_SCENE);
      // Copies the starting turn, the mode and both marks from Utility's static fields.
      turnofPlayer = Utility.turnofPlayer;
      multiPlayer = Utility.multiPlayer;
      player1Digit = Utility.player1Digit;
      player2Digit = Utility.player2Digit;
      createArrayList();
      setBackground(new SpriteBackground(
             new Sprite(0, 0, textureManager.gameBgRegion.deepCopy())));
      setOnAreaTouchListener(this);
      setSound();
   }
   
   private void setSound() {
		if(GameManager.getInstance().isSoundPlay())
		{
			// Pauses only the first other track found playing, then starts the game music if it is
			// not already on.
			if(AudioManager.getInstance().getMainmenuMusic().isPlaying()) {
				AudioManager.getInstance().getMainmenuMusic().pause();
			}
			else if(AudioManager.getInstance().getGameLossEndMusic().isPlaying()) {
				AudioManager.getInstance().getGameLossEndMusic().pause();
			}
			else if(AudioManager.getInstance().getGameWonEndMusic().isPlaying()) {
				AudioManager.getInstance().getGameWonEndMusic().pause();
			}
			if(!AudioManager.getInstance().getGamePlayMusic().isPlaying()) {
				AudioManager.getInstance().getGamePlayMusic().play();
			}
		}
	}

   // / initialise the array with 0 initially.
   // remainingPlaces have all the position {0-8} which have not been played
   // yet.
   // when the number at a position is played by any side the number would be
   // removed from remainingPlaces.

   private void createArrayList ()
   {
      for (int i = 0; i < gameSequence.length; i++ ) {
         gameSequence[i] = 0;
         remainingPlaces.add(i);

      }

   }

   /**
    * Lays out two rows of five pieces at 0.75 scale, 24.3 apart: crosses from x 90 to 187.2 and
    * knots from x 294.6 to 391.8. They carry no user data until moved, and showgameEndAnimation
    * relies on this to skip pieces that were never placed.
    */
   private void addCrossAndKnotsButton ()
   {
      cross = new ArrayList<Sprite>();
      knot = new ArrayList<Sprite>();
      float crossx = 90;
      float y = 188.416f;
      float knotx = 294.6f;
      for (int i = 0; i < 5; i++ ) {
         Sprite crossSprite = new Sprite(crossx, y, textureManager.cross);
         crossSprite.setScale(0.75f);
         attachChild(crossSprite);
         cross.add(crossSprite);
         Sprite knotSprite = new Sprite(knotx, y, textureManager.knot);
         knotSprite.setScale(0.75f);
         attachChild(knotSprite);
         knot.add(knotSprite);
         crossx += 24.3f;
         knotx += 24.3f;
      }
   }

   private void addButtons ()
   {
	  Sprite backBtn = new Sprite(0, 0, textureManager.gameBack.
				  deepCopy());
		backBtn.setUserData(BACK);
		registerTouchArea(backBtn);
		attachChild(backBtn);
		
		AnimatedSprite soundSprite = new AnimatedSprite(Constants.CAMERA_WIDTH - textureManager.soundSprite.getWidth()/2, 0, textureManager.soundSprite.deepCopy());
		// Tile 0 shows sound on and tile 1 shows sound off, matching the saved setting.
		if(GameManager.getInstance().isSoundPlay()) {
			AudioManager.getInstance().getGamePlayMusic().play();
			soundSprite.stopAnimation(0);
		}
		else {
			if(AudioManager.getInstance().getGamePlayMusic().isPlaying())
				AudioManager.getInstance().getGamePlayMusic().pause();
			soundSprite.stopAnimation(1);
		}
		registerTouchArea(soundSprite);
		soundSprite.setUserData(SOUND);
		attachChild(soundSprite);
		
		Sprite menuSprite = new Sprite((Constants.CAMERA_WIDTH - textureManager.menuBtn.getWidth()), (Constants.CAMERA_HEIGHT - textureManager.menuBtn.getHeight()), textureManager.menuBtn.deepCopy());
		menuSprite.setUserData(MENU); 
		registerTouchArea(menuSprite);
		attachChild(menuSprite);
		
		Sprite resetSprite = new Sprite(0, menuSprite.getY(), textureManager.resetBtn.deepCopy());
		resetSprite.setUserData(RESET);
		registerTouchArea(resetSprite);
		attachChild(resetSprite);

      // The indicator is not registered as a touch area, so the sound button is the only
      // AnimatedSprite the touch handler sees.
      turnIndicator = new AnimatedSprite(245, 3.9f, textureManager.sprite.deepCopy());
      turnIndicator.setScale(0.8f);
      attachChild(turnIndicator);
      
      player1Name = Constants.Player1Name;
		// Names of 9 or more characters are cut to 5 characters plus an ellipsis, so "Player1234"
		// becomes "Playe...".
		if (player1Name.length() >= 9) {
			player1Name = player1Name.substring(0, 5) + "...";
		}
      player2Name = Constants.Player2Name;
		if (player2Name.length() >= 9) {
			player2Name = player2Name.substring(0, 5) + "...";
		}
		
		
		// The name at x 60 sits over the cross pieces and the one at x 390 over the knots, so each
		// name lands on the side of its player's mark.
		if(player1Digit == 1)
		{
			Text crossNameText = new Text(60, 65, textureManager.levelSelectFont, player1Name);
			attachChild(crossNameText);
			Text knotNameText = new Text(390, 65, textureManager.levelSelectFont, player2Name);
			attachChild(knotNameText);
		}else{
			Text crossNameText = new Text(60, 65, textureManager.levelSelectFont, player2Name);
			attachChild(crossNameText);
			Text knotNameText = new Text(390, 65, textureManager.levelSelectFont, player1Name);
			attachChild(knotNameText);
		}
		
		
	}

   private void addBlackBlocks ()
   {
      // Builds the grid row by row from (96, 380). Each step moves one square width right, and
      // after every third square x returns to 96 and y moves one height down, so index 4 is the
      // centre and 6 to 8 form the bottom row. The squares are hidden but registered as touch
      // areas, and the handler reads the index back from their user data.
      float x = 96;
      float y = 380;

      for (int i = 0; i < 9; i++ ) {

         blackSprite[i] = new Sprite(x, y, textureManager.blackSquare.deepCopy());
         blackSprite[i].setVisible(false);
         blackSprite[i].setUserData("" + i);
         registerTouchArea(blackSprite[i]);
         attachChild(blackSprite[i]);
         x += blackSprite[i].getWidth();
         if ((i + 1) % 3 == 0) {
            x = 96;
            y += blackSprite[i].getHeight();
         }
      }
   }

   @Override
   public boolean onAreaTouched (	TouchEvent pTouchEvent, Scene.ITouchArea pTouchArea,
				 float pTouchAreaLocalX,
				 float pTouchAreaLocalY)
   {

      // Acts only on finger lift and only while no piece is in flight. Every touch is reported as
      // handled.
      if ( (pTouchEvent.isActionUp()) && ( !modifierRunning)) {
         // Toggles sound and saves the choice in both dataManager and GameManager, then switches
         // the button tile. After a win this branch is skipped.
         if ( (pTouchArea instanceof AnimatedSprite) && (!gameWon) ) {
			AnimatedSprite touchSprite = (AnimatedSprite) pTouchArea;
			if(touchSprite.getUserData().toString().equalsIgnoreCase(SOUND))
			{
				if(dataManager.isSoundPlay())
				{
					dataManager.setSoundPlay(false);
					GameManager.getInstance().setSoundPlay(false);
					if(AudioManager.getInstance().getGamePlayMusic().isPlaying())
						AudioManager.getInstance().getGamePlayMusic().pause();
					touchSprite.stopAnimation(1);
				}
				else
				{
					dataManager.setSoundPlay(true);
					GameManager.getInstance().setSoundPlay(true);
					if(!AudioManager.getInstance().getGamePlayMusic().isPlaying())
					{
						AudioManager.getInstance().getGamePlayMusic().play();
					}
					touchSprite.stopAnimation(0);
				}
			}
		}
		else {
	         if (pTouchArea instanceof Sprite) {
	        	 Sprite touchSprite = (Sprite) pTouchArea;
	        	 
	        	 String userdata = touchSprite.getUserData().toString();
	        	 // Before a win, user data names a button or, for a grid square, a position from 0
	        	 // to 8.
	        	 if(!gameWon) {
	        		 if(userdata.equalsIgnoreCase(BACK)) {
						mainActivity.setScene(Constants.PLAYER_SELECT_SCENE);
					}else if(userdata.equalsIgnoreCase(MENU)) {
						mainActivity.setScene(Constants.MENU_SCENE);
					}
	        		 else if(userdata.equalsIgnoreCase(RESET)) {
						mainActivity.setScene(Constants.GAME_SCENE);
					}
	        		 else {
	        			 // A square is played only while it is still free. The piece starts its
	        			 // flight, and changeArrayList records the mark and checks for a win
	        			 // before the flight ends.
	        			 if (remainingPlaces.size() > 0) {
	        				 if (remainingPlaces.contains(Integer.parseInt(userdata))) {
	        					 if (turnofPlayer == 1) {
	        						 if(player1Digit == 1){
	 	        						moveCrossToTheGrid(Integer.parseInt(userdata));
	 	        					}else if(player1Digit == 2){
	 	        						moveKnotToTheGrid(Integer.parseInt(userdata));
	 	        					}
	        						 changeArrayList(player1Digit, Integer.parseInt(userdata));
	        					 }
	        					 else if (turnofPlayer == 2) {
	        						 if(player2Digit == 2){
	        							moveKnotToTheGrid(Integer.parseInt(userdata));
	        						 }else if(player1Digit == 2){
	        						    moveCrossToTheGrid(Integer.parseInt(userdata));
	        						 }
	        						 changeArrayList(player2Digit, Integer.parseInt(userdata));

	        					 }
	        				 }
	        			 }
	        		 }
	           }else {
	        	   	// After a win only sprites tagged cancel or newgame act, and every other touch
	        	   	// is ignored.
	        	   	if(userdata.equalsIgnoreCase(CANCEL)) {
						mainActivity.setScene(Constants.MENU_SCENE);
					}
					else if(userdata.equalsIgnoreCase(NEWGAME)) {
						mainActivity.setScene(Constants.GAME_SCENE);
					}
	           }
	        }
		}
      }
      return true;
   }
   
   /**
    * Sends the next cross from the stack to the square's corner offset by (13, 8), growing it from
    * 0.75 to full size over the same 0.3 seconds. Its user data becomes the place, so the win
    * animation can find it.
    */
   private void moveCrossToTheGrid(int place){
	   float x1 = cross.get(activeCrossButton).getX();
       float y1 = cross.get(activeCrossButton).getY();
       float x2 = blackSprite[place].getX() + 13;
       float y2 = blackSprite[place].getY() + 8;

       cross.get(activeCrossButton).setUserData(""+place);
       modifierRunning = true;
       cross.get(activeCrossButton).registerEntityModifier(
             new ParallelEntityModifier(new ScaleModifier(0.3f, 0.75f, 1.0f),
                new MoveModifier(0.3f, x1, x2, y1, y2)) {

                @Override
                protected void onModifierStarted (IEntity pItem)
                {
                   if(GameManager.getInstance().isSoundPlay()) {
	                   AudioManager.getInstance().getCheckersMoved().play();
	                } 

                   super.onModifierStarted(pItem);
                }

                @Override
                protected void onModifierFinished (IEntity pItem)
                {
                   // Flips the turn indicator unless the game is won.
                   changeSpriteTile();
                   activeCrossButton--;
                   // Cleared before the computer's answer is sent off, which sets it again.
                   modifierRunning = false;
                   // A full board with no win is a draw. Otherwise, in a one-player game where the
                   // human plays cross, the cross that just landed was the human's, so the
                   // computer answers before the turn flips.
                   if ( !gameWon) {
                      if (remainingPlaces.size() == 0) {
                         showGameOverBox(0);

                      }
                      else if (player1Digit == 1 && !multiPlayer) {
                         generateNextMove();
                      }
                      if (turnofPlayer == 1) {
                         turnofPlayer = 2;
						}
						else {
                         turnofPlayer = 1;
                      }
                   }
						else if (gameWon) {
                      showgameEndAnimation();
                   }
                   super.onModifierFinished(pItem);
                }
             });
	   
   }

   /**
    * Uses the same flight and landing steps as moveCrossToTheGrid, for the next knot.
    */
   private void moveKnotToTheGrid (int place)
   {

      float x1 = knot.get(activeKnotButton).getX();
      float y1 = knot.get(activeKnotButton).getY();
      float x2 = blackSprite[place].getX() + 13;
      float y2 = blackSprite[place].getY() + 8;

      knot.get(activeKnotButton).setUserData(""+place);
      modifierRunning = true;
      knot.get(activeKnotButton).registerEntityModifier(
             new ParallelEntityModifier(new ScaleModifier(0.3f, 0.75f, 1.0f),
                new MoveModifier(0.3f, x1, x2, y1, y2)) {

                @Override
                protected void onModifierStarted (IEntity pItem)
                {
                	if(GameManager.getInstance().isSoundPlay()) {
         	   			AudioManager.getInstance().getCheckersMoved().play();
        			}
                   super.onModifierStarted(pItem);
                }

                @Override
                protected void onModifierFinished (IEntity pItem)
                {
                   changeSpriteTile();
                   activeKnotButton--;
                   modifierRunning = false;
                   if ( !gameWon) {
                      if (remainingPlaces.size() == 0) {
                         showGameOverBox(0);

                      }
                      else if (player1Digit == 2 && !multiPlayer) {
                         // Here the computer answers when the human plays knot.
                         generateNextMove();
                      }
                      if (turnofPlayer == 1) {
                         turnofPlayer = 2;
                      }
                      else {
                         turnofPlayer = 1;
                      }
                   }else if (gameWon) {
                      showgameEndAnimation();
                   }
                   super.onModifierFinished(pItem);
                }
             });
   }

   private void showgameEndAnimation ()
   {
      // Collects the winner's placed pieces by matching each piece's place, stored as user data,
      // against wonSequence. Pieces never placed have null user data and are skipped. Each square
      // holds one piece, so exactly three are found.
      ArrayList<Sprite> winSprite = new ArrayList<Sprite>();
      if (turnofPlayer == 1) {
         if (player1Digit == 1) {
            for (int i = 0; i < cross.size(); i++ ) {
               for (int j = 0; j < 3; j++ ) {
                  if (cross.get(i).getUserData() != null) {
                     if (wonSequence[j] == Integer.parseInt("" + cross.get(i).getUserData())) {
                        cross.get(i).setScale(1.2f);
                        winSprite.add(cross.get(i));
                     }
                  }
               }
            }
         }
         else if (player1Digit == 2){
            for (int i = 0; i < knot.size(); i++ ) {
               for (int j = 0; j < 3; j++ ) {
                  if (knot.get(i).getUserData() != null) {
                     if (wonSequence[j] == Integer.parseInt("" + knot.get(i).getUserData())) {
                        knot.get(i).setScale(1.2f);
                        winSprite.add(knot.get(i));
                     }
                  }
               }
            }

         }
      }
      else if (turnofPlayer == 2) {
         if (player2Digit == 2) {
            for (int i = 0; i < knot.size(); i++ ) {
               for (int j = 0; j < 3; j++ ) {
                  if (knot.get(i).getUserData() != null) {
                     if (wonSequence[j] == Integer.parseInt("" + knot.get(i).getUserData())) {
                        knot.get(i).setScale(1.2f);
                        winSprite.add(knot.get(i));
                     }
                  }
               }
            }
         }
         else if (player2Digit == 1){
            for (int i = 0; i < cross.size(); i++ ) {
               for (int j = 0; j < 3; j++ ) {
                  if (cross.get(i).getUserData() != null) {
                     if (wonSequence[j] == Integer.parseInt("" + cross.get(i).getUserData())) {
                        cross.get(i).setScale(1.2f);
                        winSprite.add(cross.get(i));
                     }
                  }
               }
            }

         }
      }
      // Each winning piece shrinks to nothing and grows back in 0.4 seconds, four times over 1.6
      // seconds. When the third piece's loop ends, the game-over box opens for the winner.
      for (int i = 0; i < 3; i++ ) {
         if (i == 2) {
            winSprite.get(i).registerEntityModifier(new LoopEntityModifier(
               new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 0.0f),
                  new ScaleModifier(0.2f, 0.0f, 1.0f)), 4) {

               @Override
               protected void onModifierFinished (IEntity pItem)
               {
                  showGameOverBox(turnofPlayer);
                  super.onModifierFinished(pItem);
               }

            });
         }
         else {
            winSprite.get(i).registerEntityModifier(new LoopEntityModifier(
               new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 0.0f),
                  new ScaleModifier(0.2f, 0.0f, 1.0f)), 4));
         }

      }
   }

   /**
    * Frees the square and records the mark. The index is found with indexOf first because
    * remove(int) removes by index, not by value: removing 5 from [0, 3, 5] needs index 2. The
    * square is tinted blue for player 1's mark and red for player 2's.
    */
   private void changeArrayList (int value, int position)
   {
      remainingPlaces.remove(remainingPlaces.indexOf(position));
      if (value == player1Digit) {
         blackSprite[position].setColor(0.2f, 0.2f, 1);
         gameSequence[position] = player1Digit;
      }
      else {
         blackSprite[position].setColor(1.0f, 0.2f, 0.2f);
         gameSequence[position] = player2Digit;
      }
      gameWon = checkifAnyPlayerWon(value);
   }

   /**
    * Every line passes through square 0, 4 or 8, so three groups cover all eight lines. Square 0
    * covers its row, column and diagonal; square 4 covers the other diagonal and the middle row
    * and column; square 8 covers the last column and the bottom row. Only a found line is written
    * to wonSequence, and when two lines match, the later one checked is kept.
    */
   private boolean checkifAnyPlayerWon (int value)
   {
      boolean gotLine = false;
      if (gameSequence[0] == value) {
         if (gameSequence[1] == value && gameSequence[2] == value) {
            wonSequence[0] = 0;
            wonSequence[1] = 1;
            wonSequence[2] = 2;
            gotLine = true;
         }
         else if (gameSequence[3] == value && gameSequence[6] == value) {
            wonSequence[0] = 0;
            wonSequence[1] = 3;
            wonSequence[2] = 6;
            gotLine = true;
         }
         else if (gameSequence[4] == value && gameSequence[8] == value) {
            wonSequence[0] = 0;
            wonSequence[1] = 4;
            wonSequence[2] = 8;
            gotLine = true;
         }
      }
      if (gameSequence[4] == value) {
         if (gameSequence[2] == value && gameSequence[6] == value) {
            wonSequence[0] = 4;
            wonSequence[1] = 2;
            wonSequence[2] = 6;
            gotLine = true;
         }
         else if (gameSequence[3] == value && gameSequence[5] == value) {
            wonSequence[0] = 4;
            wonSequence[1] = 3;
            wonSequence[2] = 5;
            gotLine = true;
         }
         else if (gameSequence[1] == value && gameSequence[7] == value) {
            wonSequence[0] = 4;
            wonSequence[1] = 1;
            wonSequence[2] = 7;
            gotLine = true;
         }
      }
      if (gameSequence[8] == value) {
         if (gameSequence[2] == value && gameSequence[5] == value) {
            wonSequence[0] = 8;
            wonSequence[1] = 2;
            wonSequence[2] = 5;
            gotLine = true;
         }
         if (gameSequence[6] == value && gameSequence[7] == value) {
            wonSequence[0] = 8;
            wonSequence[1] = 6;
            wonSequence[2] = 7;
            gotLine = true;
         }
      }
      return gotLine;
   }

   /**
    * Takes a winning square first, else a blocking square, else a random free one. It then moves
    * player 2's mark there and records it.
    */
   private void generateNextMove ()
   {
      int position = generateMoveWithCalculation();
      if (position == -1) {
         position = generateMoveRandomly();
      }
      if (player2Digit == 2) {
         moveKnotToTheGrid(position);
      }
      else {
         moveCrossToTheGrid(position);
      }
      changeArrayList(player2Digit, position);
   }

   // calculates the move with what move it can win and what moves
   // can block the opponent from winning
   
   private int generateMoveWithCalculation ()
   {
      int selfreturn = ifSelfCanWin();
      if (selfreturn == -1) {
         int oppositeReturn = opponentCanWin();
         if (oppositeReturn != -1) {
            return oppositeReturn;
         }
         else {
            return -1;
         }
      }
      return selfreturn;
   }

   /**
    * Tries player 2's mark on each free square in ascending order and returns the first that
    * completes a line. For example, with 2 on squares 0 and 1 and square 2 free, it returns 2. The
    * trial mark stays on the returned square, and changeArrayList sets that square to the same
    * value anyway.
    */
   private int ifSelfCanWin ()
   {
      for (int i = 0; i < remainingPlaces.size(); i++ ) {
         int selectedIndex = remainingPlaces.get(i);
         gameSequence[selectedIndex] = player2Digit;
         if (checkifAnyPlayerWon(player2Digit)) {
            return selectedIndex;
         }
         gameSequence[selectedIndex] = 0;
      }
      return -1;
   }

   /**
    * Runs the same trial with player 1's mark but clears it before returning, so the square where
    * the human would win gets blocked.
    */
   private int opponentCanWin ()
   {
      for (int i = 0; i < remainingPlaces.size(); i++ ) {
         int selectedIndex = remainingPlaces.get(i);
         gameSequence[selectedIndex] = player1Digit;
         if (checkifAnyPlayerWon(player1Digit)) {
            gameSequence[selectedIndex] = 0;
            return selectedIndex;
         }
         gameSequence[selectedIndex] = 0;
      }
      return -1;
   }

   /**
    * MathUtils.random with ints includes both ends, so any free square can be chosen. When only
    * one is left, it is taken directly.
    */
   private int generateMoveRandomly ()
   {

      int randomPosition;
      if (remainingPlaces.size() == 1) {
         randomPosition = remainingPlaces.get(0);
      }
      else {
         int randomIndex = MathUtils.random(0, remainingPlaces.size() - 1);
         randomPosition = remainingPlaces.get(randomIndex);

      }
      return randomPosition;
   }

   private void changeSpriteTile(){
	   	
	   if(!gameWon){
		   if(turnIndicator.getCurrentTileIndex() == 0){
			   turnIndicator.stopAnimation(1);
		   }else{
			   turnIndicator.stopAnimation(0);
		   }
	   }
   }
   
	public int getWon()
	{
		return won;
	}

   /**
    * playerwon is 0 for a draw, otherwise the winning turn. The GameOverScene opens as a child
    * scene drawn over the board, while the board stops updating and taking touches.
    */
   private void showGameOverBox(int playerwon)
   {
		if(playerwon == 0){
			won = 1;
		}else if (multiPlayer) {
      		won = 1;
      	}else if (playerwon == 1) {
			won = 1;
      	}else{
      		won = 2;
      	}
	   setChildScene(new GameOverScene(textureManager, mainActivity, multiPlayer, player1Name,player2Name, playerwon), false, true, true);
   }

}
