/*
 * Plain mutable holder for the same values startAd receives, except the showFirst flag.
 */
package com.fennorix.app.addin.billing;

import com.fennorix.core.callback.Callback;

public final class BillingSlot {
    public String placement;
    public String adUnitId;
    public String networkName;
    public Callback network;
    public int priority;
    public Object tag;
}
