/*
 * Fills a vertex buffer with an ellipse outline of pSegments points with radii width and height,
 * in one of two winding orders, then copies it to the float buffer and marks it for upload.
 */
package com.eric.classicdrums;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.util.FastFloatBuffer;
import org.anddev.andengine.opengl.vertex.VertexBuffer;
import org.anddev.andengine.util.MathUtils;

public class EllipseVertexBuffer extends VertexBuffer{
	public EllipseVertexBuffer(final int pCapacity, final int pDrawType) {
		// Two values per vertex, x and y.
		super(pCapacity*2, pDrawType);
	}
	void update(int pSegments,float width,float height,int type)
	{
		final int[] bufferData = this.mBufferData;
		int idx = 0;
		switch (type)
		{
			case GL10.GL_LINE_LOOP:
				// counter-clockwise outline
				for(float i = 0; i < 360; i += 360.0f / pSegments)
				{
					bufferData[idx++] = Float.floatToRawIntBits((float)(width * Math.cos(MathUtils.degToRad(i))));
					bufferData[idx++] = Float.floatToRawIntBits((float)(height * Math.sin(MathUtils.degToRad(i))));
				}	
				break;
			case GL10.GL_TRIANGLE_FAN:
				// clockwise outline
				for(float i = 0; i < 360; i += 360.0f / pSegments)
				{
					// Using 360 - i runs the same points in the opposite direction.
					bufferData[idx++] = Float.floatToRawIntBits((float)(width * Math.cos(MathUtils.degToRad(360 - i))));
					bufferData[idx++] = Float.floatToRawIntBits((float)(height * Math.sin(MathUtils.degToRad(360 - i))));
				}				
				break;
			default:
				break;
		}



		final FastFloatBuffer buffer = this.getFloatBuffer();
		buffer.position(0);

		buffer.put(bufferData);

		buffer.position(0);
		super.setHardwareBufferNeedsUpdate();
	}
}
