// Stand-in for AndEngine's IEntity (GLES1 API): the members that entity modifiers change.
package org.anddev.andengine.entity;

public interface IEntity {

	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
