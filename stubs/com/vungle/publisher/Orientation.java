// Stand-in for the Vungle Publisher SDK, not the real one: no ad unless a test sets VunglePub.fill.
package com.vungle.publisher;

/**
 * How an ad is turned; autoRotate follows the device.
 */
public enum Orientation { autoRotate }
