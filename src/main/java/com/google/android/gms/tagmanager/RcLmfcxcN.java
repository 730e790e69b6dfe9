/*
 * Package-private T8rSYs implementation that keeps one fmK, fixed at construction.
 */
package com.google.android.gms.tagmanager;

final class RcLmfcxcN implements T8rSYs {
    RcLmfcxcN(fmK toBeReferenced) {
        this.Mf = toBeReferenced;
    }

    final fmK Mf;
}
