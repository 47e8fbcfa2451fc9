// Stand-in for the client's GlobalCollisionMap: the stand-in world has no collision data.
package net.unethicalite.api.movement.pathfinder;

public class GlobalCollisionMap implements CollisionMap {
}
