// Stand-in for AndEngine's TMXObject (GLES1 branch), written for this project. For a tile object
// (one with a GID), y is its bottom edge, as Tiled writes it.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class TMXObject {

	private final int mX, mY, mWidth, mHeight, mGID;
	private final ArrayList<TMXProperty> mTMXObjectProperties;

	TMXObject(final Element pElement) {
		this.mX = TMXLoader.getInt(pElement, "x");
		this.mY = TMXLoader.getInt(pElement, "y");
		this.mWidth = TMXLoader.getInt(pElement, "width");
		this.mHeight = TMXLoader.getInt(pElement, "height");
		this.mGID = TMXLoader.getInt(pElement, "gid");
		this.mTMXObjectProperties = TMXLoader.getProperties(pElement);
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public int getGID() {
		return this.mGID;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
