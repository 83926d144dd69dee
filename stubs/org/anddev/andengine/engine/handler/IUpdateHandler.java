// Stand-in for AndEngine's IUpdateHandler (GLES1 API): called on every engine step of its scene.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
