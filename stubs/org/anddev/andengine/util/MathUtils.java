// Stand-in for AndEngine's MathUtils (GLES1 branch), written for this project.
package org.anddev.andengine.util;

public class MathUtils {

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}
}
