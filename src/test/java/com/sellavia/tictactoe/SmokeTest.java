package com.sellavia.tictactoe;

import static org.junit.Assert.*;
import org.junit.Test;

public class SmokeTest extends GameTestCase {
	@Test
	public void smoke() {
		launch();
		assertEquals(0, sceneId());
		idle(2200);
		assertEquals(1, sceneId());
	}
}
