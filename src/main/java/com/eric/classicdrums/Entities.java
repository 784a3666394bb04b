/*
 * Turns map objects read from a TMX file into scene entities, choosing the kind from each object's
 * type and its property keys. Walls become hidden rectangles in the scene's first child layer.
 * Drum objects become ShakeSprite instances stored into fields of the gametest instance; drums go
 * into the first layer and cymbals into the last, and all of them except the base drum are
 * registered as touch areas. The scene must already contain its child layers before any object is
 * added.
 */
package com.eric.classicdrums;

import java.util.HashMap;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

public class Entities {
	   // ===========================================================
		// Constants
		// ===========================================================

		public static final Object LEVEL_TYPE_WALL = "wall";
		public static final Object LEVEL_TYPE_BALL = "ball";
		public static final Object LEVEL_TYPE_OBJECT = "object";


		// ===========================================================
		// Methods
		// ===========================================================

		public static void addEntity(gametest pParent, Scene pScene,
				int pX, int pY, int pWidth, int pHeight, String pType,
				HashMap<String, String> pProperties,
				TextureRegion pTextureRegion) {

			// An empty type is skipped silently; "ball" and any other value not handled below
			// reach the exception.
			if (pType.equals("")) {
				/* Ignore. */
			} else if (pType.equals(LEVEL_TYPE_WALL)) {
				Entities.addWall(pParent, pScene, pX, pY, pWidth, pHeight, pProperties);
			} else if (pType.equals(LEVEL_TYPE_OBJECT)) {
				Entities.addObject(pParent, pScene, pX, pY, pWidth, pHeight, pProperties,
						pTextureRegion);
			} else {
				Debug.d("Invalid TMX type: " + pType);
				throw new IllegalArgumentException();
			}
		}

		private static void addWall(gametest pParent, Scene pScene,
				int pX, int pY, int pWidth, int pHeight,
				HashMap<String, String> properties) {
			final Shape wall = new Rectangle(pX, pY, pWidth, pHeight);

			wall.setVisible(false);

			if(properties.containsKey("rotate")) {
				// The value is parsed as a float rotation; text that is not a number throws
				// NumberFormatException.
				wall.setRotation(Float.parseFloat(properties.get("rotate")));
			}

			// getFirstChild requires the scene to already have a layer attached.
			pScene.getFirstChild().attachChild(wall);
		}

		private static void addObject(gametest pParent, Scene pScene,
				int pX, int pY, int pWidth, int pHeight,
				HashMap<String, String> properties,
				TextureRegion pTextureRegion) {
			// Only the first matching key is used, and an object with none of these keys gets no
			// sprite at all.
			if(properties.containsKey("basedrum")) {
				// Subtracting the texture height makes pY the sprite's bottom edge; y=400 with a
				// 128-high texture puts the top at 272.
				pParent.mBaseDrumnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion );

				// Only attached, never registered for touch, unlike every other drum.
				pScene.getFirstChild().attachChild(pParent.mBaseDrumnew);
			} else if(properties.containsKey("floordrum")) {
				// A second object with the same key replaces this field, while the earlier sprite
				// stays attached to the layer.
				pParent.mfloorDrumnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getFirstChild().attachChild(pParent.mfloorDrumnew);
				pScene.registerTouchArea(pParent.mfloorDrumnew);
			} else if(properties.containsKey("rightdrum")) {
				pParent.mrightDrumnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getFirstChild().attachChild(pParent.mrightDrumnew);
				pScene.registerTouchArea(pParent.mrightDrumnew);
			} else if(properties.containsKey("leftdrum")) {
				pParent.mleftDrumnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getFirstChild().attachChild(pParent.mleftDrumnew);
				pScene.registerTouchArea(pParent.mleftDrumnew);
			} else if(properties.containsKey("snaredrum")) {
				pParent.mSnareDrumnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getFirstChild().attachChild(pParent.mSnareDrumnew);
				pScene.registerTouchArea(pParent.mSnareDrumnew);
			} else if(properties.containsKey("ride")) {
				pParent.mridenew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				// Cymbals go into the last layer, which is drawn after the first, so they appear
				// over the drums.
				pScene.getLastChild().attachChild(pParent.mridenew);
				pScene.registerTouchArea(pParent.mridenew);
			}
			else if(properties.containsKey("hihat")) {
				pParent.mhihatnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getLastChild().attachChild(pParent.mhihatnew);
				pScene.registerTouchArea(pParent.mhihatnew);
			} else if(properties.containsKey("crash")) {
				pParent.mcrashnew = new ShakeSprite(pX, pY-pTextureRegion.getHeight(), pTextureRegion);

				pScene.getLastChild().attachChild(pParent.mcrashnew);
				pScene.registerTouchArea(pParent.mcrashnew);
			} 
		}
}
