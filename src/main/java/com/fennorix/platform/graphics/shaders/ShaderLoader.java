/*
 * Holds one mutable asset path, which must be non-empty and end in a slash for initShaders.
 */
package com.fennorix.platform.graphics.shaders;

/**
 * Where the shader assets are: GameEngine.initShaders loads every asset under basePath.
 */
public final class ShaderLoader {
    public static String basePath = "shaders/";

    private ShaderLoader() {
    }
}
