// Stand-in for AndEngine's Music (GLES1 branch), written for this project: no sound device is
// driven; each call logs what it does to the file through Debug.
package org.anddev.andengine.audio.music;

import org.anddev.andengine.util.Debug;

public class Music {

	private final String mAssetPath;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Debug.d("play " + this.mAssetPath);
	}

	public void pause() {
		Debug.d("pause " + this.mAssetPath);
	}

	public void resume() {
		Debug.d("resume " + this.mAssetPath);
	}

	public void setLooping(final boolean pLooping) {
		Debug.d("looping " + pLooping + " " + this.mAssetPath);
	}
}
