/*
 * Checks Ellipse's circular hit test, and the order in which EllipseVertexBuffer writes the
 * outline for the two draw modes.
 */
package com.eric.classicdrums;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class EllipseTest {

	@Test
	public void aPointInsideTheRadiusHitsAndOneJustOutsideMisses() {
		// The radius is 50, so a hit needs dx² + dy² ≤ 2500. (35, 35) from the centre gives 2450
		// and hits; (36, 36) gives 2592 and (51, 0) gives 2601, so both miss.
		final Ellipse area = new Ellipse(100, 200, 50);
		assertTrue(area.contains(135, 235));
		assertFalse(area.contains(136, 236));
		assertFalse(area.contains(151, 200));
	}

	@Test
	public void lineLoopGoesCounterClockwiseAndTriangleFanClockwise() {
		final EllipseVertexBuffer buffer = new EllipseVertexBuffer(4, 0);
		final float[] outline = new float[8];
		// Four segments with radii 2 and 1 give one point per quarter turn. The loop runs (2,0),
		// (0,1), (-2,0), (0,-1), and the fan visits the same points in the other direction.
		buffer.update(4, 2, 1, GL10.GL_LINE_LOOP);
		buffer.getFloatBuffer().mFloatBuffer.get(outline);
		assertArrayEquals(new float[] { 2, 0, 0, 1, -2, 0, 0, -1 }, outline, 1e-6f);
		buffer.update(4, 2, 1, GL10.GL_TRIANGLE_FAN);
		buffer.getFloatBuffer().mFloatBuffer.get(outline);
		assertArrayEquals(new float[] { 2, 0, 0, -1, -2, 0, 0, 1 }, outline, 1e-6f);
	}
}
