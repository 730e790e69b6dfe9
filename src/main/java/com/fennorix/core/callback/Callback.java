/*
 * Single-method callback reporting whether a request succeeded.
 */
package com.fennorix.core.callback;

/**
 * Receives the outcome of a request, such as a rewarded ad started through BillingAddon.startAd.
 */
public interface Callback {
    void onResult(boolean success);
}
