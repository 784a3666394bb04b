// Stand-in for AndEngine's Debug (GLES1 branch), written for this project: logs through
// android.util.Log under the tag AndEngine.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	public static void d(final String pMessage) {
		Log.d("AndEngine", pMessage);
	}

	public static void e(final String pMessage) {
		Log.e("AndEngine", pMessage);
	}
}
