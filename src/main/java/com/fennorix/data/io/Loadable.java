/*
 * Implementations read their own fields from the stream and may throw IOException.
 */
package com.fennorix.data.io;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Something read from its record in a data stream.
 */
public interface Loadable {
    void load(DataInputStream input) throws IOException;
}
