package com.sellavia.tictactoe.parsing;

/**
 * This class represents one point of a body polygon
 */
public class BodyVertex {

}
