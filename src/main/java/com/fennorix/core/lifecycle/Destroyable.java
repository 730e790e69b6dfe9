/*
 * Single-method interface; callers invoke destroy when they are finished with the object.
 */
package com.fennorix.core.lifecycle;

/**
 * Something that holds resources until destroy is called.
 */
public interface Destroyable {
    void destroy();
}
