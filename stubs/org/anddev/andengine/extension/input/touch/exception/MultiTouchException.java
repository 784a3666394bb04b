// Stand-in for AndEngine's MultiTouchException (GLES1 branch), written for this project.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
}
