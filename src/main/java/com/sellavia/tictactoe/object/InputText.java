/*
 * Tappable text field drawn inside the AndEngine scene: a two-tile sprite with a ChangeableText
 * child that shows the current value. Releasing a touch opens an Android AlertDialog with an
 * EditText. OK stores the typed text through setText, or "player" plus the player number when the
 * box is empty, and Cancel leaves the value as it was. In password mode the on-screen text becomes
 * one asterisk per character, while getText still returns the real value.
 */
package com.sellavia.tictactoe.object;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sellavia.tictactoe.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class InputText extends AnimatedSprite
{
	private final ChangeableText mText;
	private boolean mIsPassword;
	private String mValue;
	private final String mMessage;
	private final String mTitle;
	private MainActivity mContext;
	private int playerNumber=0;



	public InputText(final float pX, final float pY, final String pTitle, final String pMessage,final TiledTextureRegion foreground,final Font userInputFont, int pTextOffsetX, int pTextOffsetY,MainActivity context,int playerNumber)
	{
		// A deep copy gives each field its own current tile index, so pressing one field doesn't
		// change the tile shown by other fields built from the same region.
		super(pX, pY,foreground.deepCopy());
		this.playerNumber=playerNumber;
		this.mMessage = pMessage;
		this.mTitle = pTitle;
		this.mContext = context;
		// Starts empty, with room for 28 characters, more than the 10 the dialog lets the user
		// type.
		this.mText = new ChangeableText(pTextOffsetX, pTextOffsetY, userInputFont, "", 28);
		this.attachChild(this.mText);
	}
	
	/**
	 * Returns null until setText has run once, because mValue starts unset.
	 */
	public String getText() {
		return this.mValue;
	}

	public boolean isPassword() {
		return this.mIsPassword;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	
	{
		if (pSceneTouchEvent.isActionDown()) 
		{
			this.setCurrentTileIndex(1);
		} 
		
		else if (pSceneTouchEvent.isActionUp()) 
		{
			this.setCurrentTileIndex(0);
			
			this.showTextInput();
		}
		return true;
	}

	public void setPassword(boolean password) {
		this.mIsPassword = password;
	}

	public void setText(String text) {
		// Keeps the real value for getText and shows a masked copy in password mode; a null text
		// throws at the length check.
		this.mValue = text;
		String repl = text;
		if (isPassword() && text.length() > 0) {
			// Builds one asterisk per character: for "abc" the format is "%03d", which prints
			// "000", and each 0 becomes "*".
			repl = String.format("%0" + text.length() + "d", 0).replace("0", "*");
		}
		this.mText.setText(repl);
	}

	public void showTextInput() {
		
		// AlertDialog and EditText are Android views, which must be created on the UI thread, so
		// the whole dialog is built inside a posted Runnable.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

				alert.setTitle(mTitle);
				alert.setMessage(mMessage);

				final EditText editText = new EditText(mContext);
				editText.setTextSize(20);
				editText.setText(mValue);
				
				editText.setGravity(Gravity.CENTER_HORIZONTAL);
				if (isPassword()) {
					editText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				alert.setView(editText);

				alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int whichButton) {
						// Empty input falls back to "player" plus the player number, as in "player2".
						if (editText.getText().length() == 0) {
							InputText.this.setText("player"+playerNumber);
						}
						else 
						{
							InputText.this.setText(editText.getText().toString());
						
						}
					}
				});

				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

				final AlertDialog dialog = alert.create();
				
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {
						editText.requestFocus();
						// Selecting all means the first keystroke replaces the old name instead of
						// adding to it.
						editText.selectAll();

						// The filter is added after the box was filled, so a longer stored value
						// is not cut, while new typing is held to 10 characters.
						editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

						final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
					}
				});

				dialog.show();
			}
			
	
		});
	
	}

}
