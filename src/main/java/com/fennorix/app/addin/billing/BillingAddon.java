/*
 * Abstract Addin whose static and lifecycle hooks do nothing and whose readiness and start checks
 * always return true. Subclasses must supply startAd, and onResult is final and ignores its
 * argument.
 */
package com.fennorix.app.addin.billing;

import com.fennorix.app.addin.Addin;
import com.fennorix.app.entry.Entry;
import com.fennorix.core.callback.Callback;

public abstract class BillingAddon extends Addin {
    public static boolean isSupported() { return true; }
    public static void initialize() {}
    public static void refresh() {}
    /**
     * Public mutable static flag that starts true; nothing in this class reads it.
     */
    public static boolean enabled = true;
    
    @Override public void onAttach() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onDetach() {}
    
    public boolean isReady() { return true; }
    /**
     * Forwards each entry to its own update method, so a null entry throws NullPointerException.
     */
    public void onEntry(Entry entry) { entry.update(); }
    
    public abstract void startAd(String placement, String adUnitId, String networkName,
    		Callback network, int priority, Object tag, boolean showFirst);
    public boolean canStart(String placement, int priority, Object tag, Callback network) { return true; }
    @Override public final void onResult(Object result) {}
    
    /**
     * Returns its argument unchanged, null included.
     */
    public static Object identity(Object obj) { return obj; }
}
