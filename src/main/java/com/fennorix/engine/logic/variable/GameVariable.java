/*
 * Mutable int holder starting at 0; GameWorld fills all 256 of its slots with one each.
 */
package com.fennorix.engine.logic.variable;

/**
 * One slot of the game's variable table.
 */
public final class GameVariable {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
