// Stand-in for AndEngine's SoundManager (GLES1 branch), written for this project: no sound
// device is driven, so it holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
