// Stand-in for the AppLovin SDK, not the real one: no ad unless a test sets AppLovinSdk.fill.
package com.applovin.sdk;

/**
 * A loaded ad.
 */
public interface AppLovinAd {
}
