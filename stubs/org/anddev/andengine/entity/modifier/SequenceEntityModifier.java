// Stand-in for AndEngine's SequenceEntityModifier (GLES1 API): runs its parts one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {

	private final BaseEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * AndEngine rejects an empty list of parts with an IllegalArgumentException; this stub accepts
	 * it, and the modifier then finishes at its first update.
	 */
	public SequenceEntityModifier(final BaseEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0 && !this.isDone()) {
			final BaseEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (current.isFinished()) {
				this.mCurrentIndex++;
			}
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected boolean isDone() {
		return this.mCurrentIndex >= this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final BaseEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
