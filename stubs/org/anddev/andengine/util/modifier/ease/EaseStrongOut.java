// Stand-in for AndEngine's EaseStrongOut (GLES1 branch), written for this project: fast at
// first, slowing strongly towards the end (1 - (1 - t)^5).
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongOut {

	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pPercentageDone) {
		final float left = 1 - pPercentageDone;
		return 1 - left * left * left * left * left;
	}
}
