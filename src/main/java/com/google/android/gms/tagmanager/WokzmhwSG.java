/*
 * Fj implementation that adds a rule's zzcgb and zzcgc results to the tag and macro output sets,
 * then calls pool.T and pool.n.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.zzadw$zze;

import java.util.Set;

final class WokzmhwSG implements Fj {

    WokzmhwSG(B6nGn8gb2 container) {
        this.Mf = container;
    }

    @Override
    public final void Mf(zzadw$zze rule, Set tagOutput, Set macroOutput, KYEd1qc pool) {
        tagOutput.addAll(rule.zzcgb());
        macroOutput.addAll(rule.zzcgc());

        // The rule calls interleaved here do not store their results.
        pool.T();
        rule.zzcgb();
        rule.zzchh();
        pool.n();
        rule.zzcgc();
        rule.zzchi();
    }

    final B6nGn8gb2 Mf;
}
