/*
 * Static store of shader source text by name, filled by GameEngine.initShaders.
 */
package com.fennorix.platform.graphics.shaders;

import java.util.HashMap;
import java.util.Map;

/**
 * Shader sources by asset name, kept until clear.
 */
public final class ShaderCache {
    private static final Map<String, String> shaders = new HashMap<>();

    private ShaderCache() {
    }

    /**
     * A second put under the same name replaces the source; every method locks on the class.
     */
    public static synchronized void put(String name, String source) {
        shaders.put(name, source);
    }

    public static synchronized void clear() {
        shaders.clear();
    }
}
