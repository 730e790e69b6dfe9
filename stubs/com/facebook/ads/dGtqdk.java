// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Interstitial events: Mf when loaded, so on a load error, usgm when the shown ad is dismissed.
 */
public interface dGtqdk {
    void Mf();
    void so();
    void usgm();
}
