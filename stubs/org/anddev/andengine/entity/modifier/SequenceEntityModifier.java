// Stand-in for AndEngine's SequenceEntityModifier (GLES1 branch), written for this project: runs
// its modifiers one after the other.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier extends BaseEntityModifier {

	private final BaseEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final BaseEntityModifier... pEntityModifiers) {
		// The base gets a duration of zero here, while AndEngine's sequence has the sum of its
		// modifiers' durations.
		super(0, null);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex == this.mEntityModifiers.length;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, final Entity pEntity) {
		while (!this.isFinished()) {
			pSecondsElapsed = this.mEntityModifiers[this.mCurrentIndex].onUpdate(pSecondsElapsed, pEntity);
			if (!this.mEntityModifiers[this.mCurrentIndex].isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return pSecondsElapsed;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
	}
}
