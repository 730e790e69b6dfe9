/*
 * Public interface with one no-argument method, Mf, that returns a String.
 */
package com.google.android.gms.tagmanager;

public interface Fxnk {

    String Mf();

}
