/*
 * Single-method interface; callers invoke dispose when they are finished with the object.
 */
package com.fennorix.engine.base;

/**
 * Something that holds resources until dispose is called.
 */
public interface Disposable {
    void dispose();
}
