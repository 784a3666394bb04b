// Stand-in for AndEngine's Entity (GLES1 branch), written for this project: the entity tree
// without drawing. Position, rotation, scale about a centre, alpha, colour, visibility, children,
// entity modifiers, and the update that the engine runs as time passes.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.BaseEntityModifier;

public class Entity {

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<BaseEntityModifier> mEntityModifiers = new ArrayList<BaseEntityModifier>();
	private Entity mParent;

	private float mX, mY;
	private float mRotation;
	protected float mRotationCenterX, mRotationCenterY;
	private float mScaleX = 1, mScaleY = 1;
	protected float mScaleCenterX, mScaleCenterY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/**
	 * Unlike AndEngine's Entity, which returns null when no child was ever attached, this stub's
	 * getFirstChild and getLastChild throw IndexOutOfBoundsException on an entity without
	 * children.
	 */
	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}

	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}

	public void registerEntityModifier(final BaseEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/**
	 * Unlike AndEngine's Entity, which skips the update while ignore-update is set, this stub
	 * always runs it.
	 */
	public final void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Steps the running modifiers, drops those that are done, then updates the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final BaseEntityModifier modifier : new ArrayList<BaseEntityModifier>(this.mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Undoes the parents' transformations, then this one's: the translation, the rotation about
	 * its centre, the scale about its centre.
	 */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (this.mParent == null) ? new float[] { pX, pY }
				: this.mParent.convertSceneToLocalCoordinates(pX, pY);
		final float x = parent[0] - this.mX - this.mRotationCenterX;
		final float y = parent[1] - this.mY - this.mRotationCenterY;
		final double angle = Math.toRadians(-this.mRotation);
		final float unrotatedX = (float) (x * Math.cos(angle) - y * Math.sin(angle)) + this.mRotationCenterX;
		final float unrotatedY = (float) (x * Math.sin(angle) + y * Math.cos(angle)) + this.mRotationCenterY;
		return new float[] { this.mScaleCenterX + (unrotatedX - this.mScaleCenterX) / this.mScaleX,
				this.mScaleCenterY + (unrotatedY - this.mScaleCenterY) / this.mScaleY };
	}
}
