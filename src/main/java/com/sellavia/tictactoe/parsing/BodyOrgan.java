package com.sellavia.tictactoe.parsing;

import java.util.ArrayList;

/**
 * This class represents a collection of body fixtures and a name
 */
public class BodyOrgan {

	/**
	 * Both fields stay null until their setters are called; getters return them as stored.
	 */
	private ArrayList<BodyFixture> fixtureList;
	private String name;

	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}

	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
