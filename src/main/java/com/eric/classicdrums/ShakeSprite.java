package com.eric.classicdrums;

import java.util.Random;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A drum-kit piece. Its status is the drag lock that move mode holds while a finger drags it.
 * shake() jiggles it about its place and puts it back when the time is up.
 */
public class ShakeSprite extends Sprite {

	private final Random mRandom = new Random();
	private boolean mStatus = false;

	private boolean mShaking = false;
	private float mShakeDuration, mShakeIntensity, mShakeElapsed;
	private float mRestX, mRestY;

	public ShakeSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public boolean getStatus() {
		return mStatus;
	}

	public void setStatus(boolean pStatus) {
		mStatus = pStatus;
	}

	/**
	 * For pDuration seconds, each update puts the piece up to pIntensity away from its place. A
	 * shake started during another keeps the place where the first began.
	 */
	public void shake(float pDuration, float pIntensity) {
		if (!mShaking) {
			mRestX = getX();
			mRestY = getY();
			mShaking = true;
		}
		mShakeDuration = pDuration;
		mShakeIntensity = pIntensity;
		mShakeElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mShaking) {
			mShakeElapsed += pSecondsElapsed;
			if (mShakeElapsed >= mShakeDuration) {
				mShaking = false;
				setPosition(mRestX, mRestY);
			} else {
				setPosition(mRestX + (mRandom.nextFloat() * 2 - 1) * mShakeIntensity,
						mRestY + (mRandom.nextFloat() * 2 - 1) * mShakeIntensity);
			}
		}
	}
}
