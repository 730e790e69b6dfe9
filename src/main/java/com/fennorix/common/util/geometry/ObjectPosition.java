/*
 * Mutable rectangle with public edges; each move method shifts both edges of its axis together.
 */
package com.fennorix.common.util.geometry;

/**
 * The rectangle an object or scene takes, in design pixels.
 */
public final class ObjectPosition {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /** Moves the rectangle so left is x, keeping its width. */
    public void moveX(int x) {
        // For example, left 10 and right 50 with moveX(30) shift right by 20 to 70, keeping the
        // width at 40.
        right += x - left;
        left = x;
    }

    /** Moves the rectangle so top is y, keeping its height. */
    public void moveY(int y) {
        bottom += y - top;
        top = y;
    }
}
