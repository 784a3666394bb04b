// Stand-in for AndEngine's TMXLayer (GLES1 branch), written for this project: a layer of the map
// as an entity of its size; its tiles are not drawn.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.primitive.Rectangle;

public class TMXLayer extends Rectangle {

	TMXLayer(final int pWidth, final int pHeight) {
		super(0, 0, pWidth, pHeight);
	}
}
