// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.backends.android;

/**
 * Settings for initializeForView; the stand-in has none.
 */
public class AndroidApplicationConfiguration {
}
