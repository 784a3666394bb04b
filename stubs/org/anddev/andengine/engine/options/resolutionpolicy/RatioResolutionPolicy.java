// Stand-in for AndEngine's RatioResolutionPolicy (GLES1 branch), written for this project: nothing
// is rendered, so nothing is letterboxed.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
