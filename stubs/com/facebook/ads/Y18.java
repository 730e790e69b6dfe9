// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Kinds of content an interstitial may load.
 */
public enum Y18 { VIDEO }
