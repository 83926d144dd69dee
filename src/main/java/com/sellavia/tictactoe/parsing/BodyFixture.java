package com.sellavia.tictactoe.parsing;

import java.util.ArrayList;

/**
 * This class represents a collection of body polygons
 */
public class BodyFixture {

	/**
	 * Stays null until setPolygonList; the getter returns this same list.
	 */
	private ArrayList<BodyPolygon> polygonList;

	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}

}
