// Stand-in for AndEngine's FastFloatBuffer (GLES1 branch), written for this project: a float
// buffer that takes floats as their raw int bits.
package org.anddev.andengine.opengl.util;

import java.nio.FloatBuffer;

public class FastFloatBuffer {

	public final FloatBuffer mFloatBuffer;

	public FastFloatBuffer(final int pCapacity) {
		this.mFloatBuffer = FloatBuffer.allocate(pCapacity);
	}

	public void position(final int pPosition) {
		this.mFloatBuffer.position(pPosition);
	}

	public void put(final int[] pData) {
		for (final int bits : pData) {
			this.mFloatBuffer.put(Float.intBitsToFloat(bits));
		}
	}
}
