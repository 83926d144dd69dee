// Stand-in for AndEngine's LoopEntityModifier (GLES1 API): runs its part the given number of times.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {

	private final BaseEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final BaseEntityModifier pEntityModifier, final int pLoopCount) {
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		// A count of -1, which AndEngine's loop modifier runs forever, ends this stub at once
		// without running its part.
		while (secondsLeft > 0 && !this.isDone()) {
			secondsLeft -= this.mEntityModifier.onUpdate(secondsLeft, pItem);
			if (this.mEntityModifier.isFinished() && ++this.mLoop < this.mLoopCount) {
				this.mEntityModifier.reset();
			}
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected boolean isDone() {
		return this.mLoop >= this.mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}
}
