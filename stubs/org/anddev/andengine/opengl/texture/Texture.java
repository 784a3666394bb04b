// Stand-in for AndEngine's Texture (GLES1 branch), written for this project: the atlas that
// texture regions are placed in. Nothing is uploaded to a GPU.
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
