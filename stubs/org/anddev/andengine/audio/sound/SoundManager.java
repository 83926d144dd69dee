// Stand-in for AndEngine's SoundManager (GLES1 API): no sound is made, so there is nothing to
// manage; SoundFactory is handed it as in the engine.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
