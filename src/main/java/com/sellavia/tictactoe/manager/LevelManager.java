/*
 * Reads a level XML asset under game/ into a list of Child objects, each with x, y and type. A
 * level element starts a fresh list and each child element appends one entry built from its
 * attributes, so a level element must come before any child. The list lives in a field and is
 * returned; on an IOException the error is logged and the field is returned as it stands, which is
 * null if no level element was ever read.
 */
package com.sellavia.tictactoe.manager;

import com.sellavia.tictactoe.MainActivity;
import com.sellavia.tictactoe.parsing.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class LevelManager {

	// ===========================================================
	// Fields
	// ===========================================================
	private ArrayList<Child> childList;
	private MainActivity mainActivity;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LevelManager(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public ArrayList<Child> loadLevel(String path) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");

		levelLoader.registerEntityLoader("level", new LevelLoader.IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				// Each level element replaces the list, so children read before a second level
				// element are dropped from the result.
				childList = new ArrayList<Child>();
			}
		});
		levelLoader.registerEntityLoader("child", new LevelLoader.IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				Child child = new Child();
				// Missing x or y read as 0 and a missing type as an empty string.
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				// A child element before any level element finds childList null and throws.
				childList.add(child);
			}
		});
		try {
			// The path is taken relative to the game/ base path set above.
			levelLoader.loadLevelFromAsset(mainActivity, path);
		} catch (IOException e) {
			Debug.e(e);
		}
		return childList;
	}

}
