// Stand-in for AndEngine's Box2D PhysicsWorld (GLES1 branch), written for this project: the game
// only names it in a field, so it holds nothing.
package org.anddev.andengine.extension.physics.box2d;

public class PhysicsWorld {
}
