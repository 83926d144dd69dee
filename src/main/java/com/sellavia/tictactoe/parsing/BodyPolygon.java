package com.sellavia.tictactoe.parsing;

import java.util.ArrayList;

/**
 * This class represents a collection of points forming polygons
 */
public class BodyPolygon 
{

	/**
	 * Stays null until setVertexList; the getter returns this same list.
	 */
	private ArrayList<BodyVertex> vertexList;

	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
}
