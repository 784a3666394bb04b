// Stand-in for AndEngine's entity modifiers (GLES1 branch), written for this project: a change
// of an entity that runs for a given time, eased or linear, and then finishes.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public abstract class BaseEntityModifier {

	private final float mDuration;
	private final EaseStrongOut mEaseFunction;
	private float mSecondsElapsed;

	protected BaseEntityModifier(final float pDuration, final EaseStrongOut pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	/** Steps the entity and returns the part of pSecondsElapsed left over once it is finished. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		final float percentage = this.mSecondsElapsed / this.mDuration;
		this.onSetValue(pEntity, this.mEaseFunction == null ? percentage : this.mEaseFunction.getPercentage(percentage));
		return pSecondsElapsed - used;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
