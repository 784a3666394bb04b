// Stand-in for AndEngine's Sound (GLES1 branch), written for this project: no sound device is
// driven; playing logs the file through Debug.
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.util.Debug;

public class Sound {

	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Debug.d("play " + this.mAssetPath);
	}
}
