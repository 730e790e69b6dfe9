// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Kinds of content an interstitial may load.
 */
public enum CacheFlag { VIDEO }
