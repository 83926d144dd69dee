// Stand-in for AndEngine's LimitedFPSEngine (GLES1 API): an Engine whose fixed step is
// 1/pFramesPerSecond seconds.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
