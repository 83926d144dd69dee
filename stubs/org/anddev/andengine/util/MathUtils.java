// Stand-in for AndEngine's MathUtils (GLES1 API).
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {

	/** The source of random numbers, which a test may replace. */
	public static Random RANDOM = new Random();

	/** Both bounds are included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
