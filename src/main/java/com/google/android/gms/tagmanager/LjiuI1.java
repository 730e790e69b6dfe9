/*
 * Final em3Q implementation holding one fO, set once by its constructor in Mf.
 */
package com.google.android.gms.tagmanager;

public final class LjiuI1 implements em3Q {
    public LjiuI1(fO toBeWrapped) {
        this.Mf = toBeWrapped;
    }

    final fO Mf;
}
