// Stand-in for AndEngine's VertexBuffer (GLES1 branch), written for this project: the vertex data
// as raw float bits and as floats; nothing is sent to a GPU.
package org.anddev.andengine.opengl.vertex;

import org.anddev.andengine.opengl.util.FastFloatBuffer;

public abstract class VertexBuffer {

	protected final int[] mBufferData;
	private final FastFloatBuffer mFloatBuffer;

	public VertexBuffer(final int pCapacity, final int pDrawType) {
		this.mBufferData = new int[pCapacity];
		this.mFloatBuffer = new FastFloatBuffer(pCapacity);
	}

	public FastFloatBuffer getFloatBuffer() {
		return this.mFloatBuffer;
	}

	public void setHardwareBufferNeedsUpdate() {
	}
}
