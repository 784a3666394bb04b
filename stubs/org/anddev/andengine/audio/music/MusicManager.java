// Stand-in for AndEngine's MusicManager (GLES1 branch), written for this project: no sound device
// is driven, so it holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
