package com.eric.classicdrums;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A round touch area centred on its position. It takes the touches that fall inside its radius,
 * and keeps its outline in an EllipseVertexBuffer.
 */
public class Ellipse extends Shape {

	private static final int SEGMENTS = 32;

	private final float mRadius;
	private final EllipseVertexBuffer mEllipseVertexBuffer;

	public Ellipse(float pX, float pY, float pRadius) {
		// The position is the centre, so the shape has no corner to measure a size from.
		super(pX, pY, 0, 0);
		this.mRadius = pRadius;
		this.mEllipseVertexBuffer = new EllipseVertexBuffer(SEGMENTS, GL11.GL_STATIC_DRAW);
		this.mEllipseVertexBuffer.update(SEGMENTS, pRadius, pRadius, GL10.GL_LINE_LOOP);
	}

	@Override
	public boolean contains(float pX, float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] * local[0] + local[1] * local[1] <= this.mRadius * this.mRadius;
	}
}
