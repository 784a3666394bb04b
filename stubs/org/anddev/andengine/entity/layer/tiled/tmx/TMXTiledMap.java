// Stand-in for AndEngine's TMXTiledMap (GLES1 branch), written for this project: the layers,
// object groups and tilesets that TMXLoader read.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TMXTiledMap {

	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();
	final ArrayList<TileSet> mTileSets = new ArrayList<TileSet>();

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}

	/** The region of that tile in the image of the tileset with the highest first GID not above it. */
	public TextureRegion getTextureRegionFromGlobalTileID(final int pGlobalTileID) {
		for (int i = this.mTileSets.size() - 1; i >= 0; i--) {
			final TileSet tileSet = this.mTileSets.get(i);
			if (pGlobalTileID >= tileSet.mFirstGID) {
				final int tile = pGlobalTileID - tileSet.mFirstGID;
				final int columns = tileSet.mImage.getWidth() / tileSet.mTileWidth;
				return new TextureRegion(tileSet.mImage.getTexture(),
						tileSet.mImage.getX() + tile % columns * tileSet.mTileWidth,
						tileSet.mImage.getY() + tile / columns * tileSet.mTileHeight,
						tileSet.mTileWidth, tileSet.mTileHeight);
			}
		}
		return null;
	}

	static class TileSet {

		final int mFirstGID, mTileWidth, mTileHeight;
		final TextureRegion mImage;

		TileSet(final int pFirstGID, final int pTileWidth, final int pTileHeight, final TextureRegion pImage) {
			this.mFirstGID = pFirstGID;
			this.mTileWidth = pTileWidth;
			this.mTileHeight = pTileHeight;
			this.mImage = pImage;
		}
	}
}
