// Stand-in for AndEngine's RatioResolutionPolicy (GLES1 API): nothing is drawn, so the view simply
// fills its window and touches are mapped onto the camera from the view's own size.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
