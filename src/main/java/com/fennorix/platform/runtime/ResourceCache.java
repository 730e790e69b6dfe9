/*
 * Memoizes file contents by path. The first load reads the whole file under the data path, and
 * later loads return the same array until clear empties the map. Both methods synchronize on the
 * class, so two racing first loads of one path read the file only once.
 */
package com.fennorix.platform.runtime;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Files of the unpacked game data (under Storage.getDataPath()), read once and kept until clear.
 */
public final class ResourceCache {
    private static final Map<String, byte[]> files = new HashMap<>();

    private ResourceCache() {
    }

    /** Throws UncheckedIOException when the file cannot be read. */
    public static synchronized byte[] load(String path) {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            try {
                // getDataPath ends in a separator, so path is taken as relative, e.g. "a/b.bin"
                // becomes <files dir>/a/b.bin.
                bytes = Files.readAllBytes(Paths.get(Storage.getDataPath() + path));
            } catch (IOException e) {
                // The exception leaves before put, so a failed read caches nothing and a later
                // load tries again.
                throw new UncheckedIOException(e);
            }
            files.put(path, bytes);
        }
        return bytes;
    }

    public static synchronized void clear() {
        files.clear();
    }
}
