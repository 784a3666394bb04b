// Stand-in for AndEngine's MoveModifier (GLES1 branch), written for this project.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class MoveModifier extends BaseEntityModifier {

	private final float mFromX, mToX, mFromY, mToY;

	/**
	 * This stub accepts only EaseStrongOut, while AndEngine's MoveModifier takes any
	 * IEaseFunction.
	 */
	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final EaseStrongOut pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentageDone,
				this.mFromY + (this.mToY - this.mFromY) * pPercentageDone);
	}
}
