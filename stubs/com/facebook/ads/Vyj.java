// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Rewarded video events: Mf when loaded, a when a shown video is watched to its end, so on a load
 * error.
 */
public interface Vyj {
    void Mf();
    void a();
    void so();
}
