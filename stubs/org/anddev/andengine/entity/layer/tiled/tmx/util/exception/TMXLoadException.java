// Stand-in for AndEngine's TMXLoadException (GLES1 branch), written for this project.
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {

	public TMXLoadException(final Throwable pCause) {
		super(pCause);
	}
}
