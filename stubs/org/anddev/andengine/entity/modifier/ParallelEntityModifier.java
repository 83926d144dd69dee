// Stand-in for AndEngine's ParallelEntityModifier (GLES1 API): runs its parts together and ends
// with the longest.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier extends BaseEntityModifier {

	private final BaseEntityModifier[] mEntityModifiers;

	/**
	 * AndEngine rejects an empty list of parts with an IllegalArgumentException; this stub accepts
	 * it, and the modifier then finishes at its first update.
	 */
	public ParallelEntityModifier(final BaseEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		for (final BaseEntityModifier entityModifier : this.mEntityModifiers) {
			secondsUsed = Math.max(secondsUsed, entityModifier.onUpdate(pSecondsElapsed, pItem));
		}
		return secondsUsed;
	}

	@Override
	protected boolean isDone() {
		for (final BaseEntityModifier entityModifier : this.mEntityModifiers) {
			if (!entityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (final BaseEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
