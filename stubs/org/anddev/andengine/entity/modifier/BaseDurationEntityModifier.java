// Stand-in for AndEngine's duration modifiers (GLES1 API): runs for its duration and sets its
// value at the fraction of that duration that has passed.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseDurationEntityModifier extends BaseEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	public BaseDurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed = secondsUsed < pSecondsElapsed ? this.mDuration : this.mSecondsElapsed + secondsUsed;
		this.onSetValue(pItem, this.mSecondsElapsed / this.mDuration);
		return secondsUsed;
	}

	@Override
	protected boolean isDone() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);
}
