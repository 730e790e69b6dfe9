// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Banner events: Mf on a load error, so when an ad is loaded.
 */
public interface IpUOI {
    void Mf();
    void so();
}
