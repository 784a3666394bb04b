// Stand-in for AndEngine's HUD (GLES1 branch), written for this project: a scene fixed to the
// camera, which gets each touch before the game's scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {

	public HUD() {
		super(0);
	}
}
