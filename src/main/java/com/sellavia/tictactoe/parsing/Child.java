package com.sellavia.tictactoe.parsing;

/**
 * This class represents one child element of a level: its position and type
 */
public class Child {

	private float x;
	private float y;
	private String type;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
