// Stand-in for AndEngine's Engine (GLES1 branch), written for this project; it renders nothing.
// While it runs it updates the scene and the HUD from the main looper, about 60 times a second,
// and it turns the game view's MotionEvents into TouchEvents in camera coordinates.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private MultiTouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mUpdate = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, 1000 / 60);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	/** Without one, only the first finger is followed. */
	public void setTouchController(final MultiTouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdate, 1000 / 60);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdate);
	}

	/** Runs the runnable on the thread that updates and touches run on, after the work at hand. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mHandler.post(pRunnable);
	}

	private void onUpdate(final float pSecondsElapsed) {
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		if (this.mEngineOptions.getCamera().getHUD() != null) {
			this.mEngineOptions.getCamera().getHUD().onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mTouchController != null) {
			this.mTouchController.onHandleMotionEvent(this, pView, pMotionEvent);
		} else if (pMotionEvent.getActionMasked() <= MotionEvent.ACTION_MOVE) {
			this.onTouchEvent(pView, pMotionEvent.getActionMasked(), pMotionEvent.getX(), pMotionEvent.getY());
		}
		return true;
	}

	/** Offers one finger's touch, at a point of the view, to the camera's HUD, then to the scene. */
	public void onTouchEvent(final View pView, final int pAction, final float pX, final float pY) {
		final Camera camera = this.mEngineOptions.getCamera();
		final TouchEvent touchEvent = new TouchEvent(pAction, camera.getMinX() + pX * camera.getWidth() / pView.getWidth(),
				camera.getMinY() + pY * camera.getHeight() / pView.getHeight());
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent)) {
			return;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(touchEvent);
		}
	}
}
