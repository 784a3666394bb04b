// Stand-in for AndEngine's TMXObjectGroup (GLES1 branch), written for this project.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXObjectGroup {

	private final ArrayList<TMXProperty> mTMXObjectGroupProperties;
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final Element pElement) {
		this.mTMXObjectGroupProperties = TMXLoader.getProperties(pElement);
		final NodeList objects = pElement.getElementsByTagName("object");
		for (int i = 0; i < objects.getLength(); i++) {
			this.mTMXObjects.add(new TMXObject((Element) objects.item(i)));
		}
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
