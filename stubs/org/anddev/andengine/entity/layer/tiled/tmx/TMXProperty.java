// Stand-in for AndEngine's TMX properties (GLES1 branch), written for this project: one name and
// its value, of an object group or an object.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXProperty {

	private final String mName, mValue;

	TMXProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
