// Stand-in for AndEngine's TextureOptions (GLES1 branch), written for this project: the named
// sets of options; nothing is filtered, as nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
