/*
 * Platforms the code can name; Application.getPlatform never yields Web.
 */
package com.fennorix.platform.entry;

public enum Platform {
	PC, Android, IOS, Web, Unknown
}
