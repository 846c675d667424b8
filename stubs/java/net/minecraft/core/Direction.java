// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    /**
     * Lacks the game's UP and DOWN.
     */
    SOUTH(Axis.Z), WEST(Axis.X), NORTH(Axis.Z), EAST(Axis.X);

    public enum Axis { X, Y, Z }

    private final Axis axis;

    Direction(Axis axis) { this.axis = axis; }

    public static Direction fromYRot(double yRot) { return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }
    public Axis getAxis() { return axis; }
}
