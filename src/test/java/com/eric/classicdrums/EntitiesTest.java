/*
 * Feeds Entities.addEntity one map object after another, each time with the same bounds and
 * texture region, and checks where each lands in a scene of two layers. An empty type adds
 * nothing, a wall becomes a hidden rectangle, a piece key picks the game's field and its layer,
 * and an unknown type throws.
 */
package com.eric.classicdrums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.HashMap;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

	@Test
	public void addEntitySkipsEmptyAddsWallsAndPiecesAndRejectsOtherTypes() {
		// get() without setup() gives the activity without running its lifecycle, so only its
		// piece fields are read here.
		final gametest game = Robolectric.buildActivity(gametest.class).get();
		final Scene scene = new Scene(2);
		final TextureRegion region = new TextureRegion(null, 0, 0, 100, 50);
		final HashMap<String, String> properties = new HashMap<String, String>();
		properties.put("rotate", "45");
		Entities.addEntity(game, scene, 10, 200, 30, 40, "", properties, region);
		// The sum of both layers' children covers either layer being picked.
		assertEquals(0, scene.getFirstChild().getChildCount() + scene.getLastChild().getChildCount());

		Entities.addEntity(game, scene, 10, 200, 30, 40, "wall", properties, region);
		final Rectangle wall = (Rectangle) scene.getFirstChild().getChild(0);
		assertFalse(wall.isVisible());
		// The rotate property, 45, becomes the rotation, and the object's width of 30 becomes the
		// rectangle's width.
		assertEquals(45, wall.getRotation(), 0);
		assertEquals(30, wall.getWidth(), 0);

		properties.put("snaredrum", "");
		Entities.addEntity(game, scene, 10, 200, 30, 40, "object", properties, region);
		// Index 1, because the wall from before is child 0 of the first layer.
		assertSame(game.mSnareDrumnew, scene.getFirstChild().getChild(1));
		// The piece does not keep the given Y of 200; it is expected at 150.
		assertEquals(150, game.mSnareDrumnew.getY(), 0);

		// Cleared so that only the crash key names the next piece.
		properties.clear();
		properties.put("crash", "");
		Entities.addEntity(game, scene, 10, 200, 30, 40, "object", properties, region);
		assertSame(game.mcrashnew, scene.getLastChild().getChild(0));

		try {
			Entities.addEntity(game, scene, 10, 200, 30, 40, "ball", properties, region);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
