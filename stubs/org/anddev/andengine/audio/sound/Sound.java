// Stand-in for AndEngine's Sound (GLES1 API): no sound is made.
package org.anddev.andengine.audio.sound;

public class Sound {

	public void play() {
	}
}
