// Stand-in for AndEngine's RatioResolutionPolicy (GLES1 branch), written for this project: holds
// the ratio that the game asks for; nothing is rendered, so nothing is letterboxed.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
