// Stand-in for AndEngine's MultiTouchController (GLES1 branch), written for this project: each
// finger's down, move and up becomes a touch of its own at that finger's position.
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

public class MultiTouchController {

	public MultiTouchController() throws MultiTouchException {
	}

	public void onHandleMotionEvent(final Engine pEngine, final View pView, final MotionEvent pMotionEvent) {
		final int index = pMotionEvent.getActionIndex();
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				pEngine.onTouchEvent(pView, TouchEvent.ACTION_DOWN, pMotionEvent.getX(index), pMotionEvent.getY(index));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				pEngine.onTouchEvent(pView, TouchEvent.ACTION_UP, pMotionEvent.getX(index), pMotionEvent.getY(index));
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					pEngine.onTouchEvent(pView, TouchEvent.ACTION_MOVE, pMotionEvent.getX(i), pMotionEvent.getY(i));
				}
				break;
		}
	}
}
