/*
 * Marker interface: a Disposable with no members of its own.
 */
package com.fennorix.platform.entry;

import com.fennorix.engine.base.Disposable;

public interface ExtendedListener extends Disposable {
}
