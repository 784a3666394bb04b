// Stand-in for AndEngine's TMXLoader (GLES1 branch), written for this project: reads a Tiled .tmx
// map from the assets. Tilesets (an image each, found through TextureRegionFactory's asset base
// path), layers (their size) and object groups with their properties are read; tile data is not.
// A file that can't be read or parsed throws TMXLoadException.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {

	private final Context mContext;
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mContext = pContext;
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			final Element map;
			try {
				map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			final int tileWidth = getInt(map, "tilewidth"), tileHeight = getInt(map, "tileheight");
			for (Node node = map.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node.getNodeName().equals("tileset")) {
					final Element tileSet = (Element) node;
					final Element image = (Element) tileSet.getElementsByTagName("image").item(0);
					// Each tileset gets a fixed 1024 by 1024 texture here, whatever its image's
					// size, while AndEngine sizes it to the image, rounded up to powers of two.
					final Texture texture = new Texture(1024, 1024, this.mTextureOptions);
					tmxTiledMap.mTileSets.add(new TMXTiledMap.TileSet(getInt(tileSet, "firstgid"),
							getInt(tileSet, "tilewidth"), getInt(tileSet, "tileheight"),
							TextureRegionFactory.createFromAsset(texture, this.mContext, image.getAttribute("source"), 0, 0)));
					this.mTextureManager.loadTexture(texture);
				} else if (node.getNodeName().equals("layer")) {
					final Element layer = (Element) node;
					tmxTiledMap.getTMXLayers().add(new TMXLayer(getInt(layer, "width") * tileWidth,
							getInt(layer, "height") * tileHeight));
				} else if (node.getNodeName().equals("objectgroup")) {
					tmxTiledMap.getTMXObjectGroups().add(new TMXObjectGroup((Element) node));
				}
			}
			return tmxTiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
	}

	static int getInt(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}

	/** Reads the properties that stand directly under pElement. */
	static ArrayList<TMXProperty> getProperties(final Element pElement) {
		final ArrayList<TMXProperty> properties = new ArrayList<TMXProperty>();
		for (Node node = pElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeName().equals("properties")) {
				for (Node property = node.getFirstChild(); property != null; property = property.getNextSibling()) {
					if (property.getNodeName().equals("property")) {
						properties.add(new TMXProperty(((Element) property).getAttribute("name"),
								((Element) property).getAttribute("value")));
					}
				}
			}
		}
		return properties;
	}
}
