/*
 * execute only increments runs; nothing else happens here.
 */
package com.fennorix.engine.game.addin;

/**
 * The guide; runs counts how often it was started.
 */
public final class GuideAddin {
    public int runs;

    public void execute() {
        runs++;
    }
}
