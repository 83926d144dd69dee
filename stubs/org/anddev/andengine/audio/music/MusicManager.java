// Stand-in for AndEngine's MusicManager (GLES1 API): no sound is made, so there is nothing to
// manage; MusicFactory is handed it as in the engine.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
