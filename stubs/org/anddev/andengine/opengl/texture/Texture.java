// Stand-in for AndEngine's Texture (GLES1 branch), written for this project: an atlas of a given
// size that texture regions are placed in. Nothing is uploaded to a GPU.
package org.anddev.andengine.opengl.texture;

public class Texture {

	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}
}
