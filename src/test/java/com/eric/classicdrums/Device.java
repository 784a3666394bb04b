/*
 * Builds touch and key input for an activity under Robolectric. down, move and up record each
 * finger's point in a map sorted by finger id. send turns the whole map into one multi-pointer
 * MotionEvent for the activity's window. A finger stays in the map from its down until its up, so
 * every event lists each finger then held. The gesture's down time is set by the first finger of
 * it.
 */
package com.eric.classicdrums;

import android.app.Activity;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Map;
import java.util.TreeMap;

/**
 * The device's part for an activity under Robolectric: fingers on its window, as MotionEvents
 * that carry every finger that is down, and the back key.
 */
class Device {

	private final Activity mActivity;
	/**
	 * Sorted by finger id, so a finger's pointer index in each event is its rank among the held
	 * ids: with fingers 0 and 3 down, finger 3 is index 1.
	 */
	private final TreeMap<Integer, float[]> mFingers = new TreeMap<Integer, float[]>();
	/**
	 * Set when the first finger of a gesture goes down; every event of that gesture carries it as
	 * its down time.
	 */
	private long mDownTime;

	Device(Activity pActivity) {
		mActivity = pActivity;
	}

	void tap(float pX, float pY) {
		down(0, pX, pY);
		up(0, pX, pY);
	}

	void down(int pFinger, float pX, float pY) {
		// Only a down into an empty map starts a new gesture; a later finger joins the running one
		// and keeps its down time.
		if (mFingers.isEmpty()) {
			mDownTime = SystemClock.uptimeMillis();
		}
		mFingers.put(pFinger, new float[] { pX, pY });
		send(MotionEvent.ACTION_DOWN, pFinger);
	}

	void move(int pFinger, float pX, float pY) {
		mFingers.put(pFinger, new float[] { pX, pY });
		send(MotionEvent.ACTION_MOVE, pFinger);
	}

	void up(int pFinger, float pX, float pY) {
		mFingers.put(pFinger, new float[] { pX, pY });
		// The finger is still in the map while its up is sent, so the event lists it at its last
		// point; it leaves the map only afterwards.
		send(MotionEvent.ACTION_UP, pFinger);
		mFingers.remove(pFinger);
	}

	void back() {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void send(int pAction, int pFinger) {
		final int count = mFingers.size();
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		int i = 0, index = 0;
		for (Map.Entry<Integer, float[]> finger : mFingers.entrySet()) {
			// Records where the acting finger falls in id order, which gives the pointer index for
			// a down or up of a second finger.
			if (finger.getKey() == pFinger) {
				index = i;
			}
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = finger.getKey();
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = finger.getValue()[0];
			coords[i].y = finger.getValue()[1];
			coords[i].pressure = 1;
			i++;
		}
		// With one finger, the plain ACTION_DOWN or ACTION_UP stays. With more, it becomes a
		// pointer down or up with the finger's index in the high bits: fingers 0 and 1 held and
		// finger 1 lifting gives 6 | 1 << 8 = 262.
		if (count > 1 && pAction != MotionEvent.ACTION_MOVE) {
			pAction = (pAction == MotionEvent.ACTION_DOWN ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP)
					| index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		// The remaining arguments give no meta or button state, a precision of 1, device 0, no
		// edge flags and a touchscreen source.
		final MotionEvent event = MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), pAction, count,
				properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		mActivity.dispatchTouchEvent(event);
		// Recycling returns the event to the pool once dispatch has returned, so a receiver must
		// not keep it.
		event.recycle();
	}
}
