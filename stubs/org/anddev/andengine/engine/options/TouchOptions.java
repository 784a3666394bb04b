// Stand-in for AndEngine's TouchOptions (GLES1 branch), written for this project. Here the engine
// updates on the main looper, so touches already run on the update thread.
package org.anddev.andengine.engine.options;

public class TouchOptions {

	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
