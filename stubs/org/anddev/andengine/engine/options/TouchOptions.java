// Stand-in for AndEngine's TouchOptions (GLES1 branch), written for this project. The engine
// updates on the main looper, so touches already run on the update thread.
package org.anddev.andengine.engine.options;

public class TouchOptions {

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
