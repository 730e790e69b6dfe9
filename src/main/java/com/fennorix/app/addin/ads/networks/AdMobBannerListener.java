/*
 * AdMob banner listener whose only reaction to a failed load is posting an EmptyTask, which does
 * nothing, to the entry's UI thread.
 */
package com.fennorix.app.addin.ads.networks;

import com.google.android.gms.ads.AdListener;

final class AdMobBannerListener extends AdListener
{
  final AdMobMediator mediator;

  AdMobBannerListener(AdMobMediator mediator)
  {
    this.mediator = mediator;
  }

  @Override
  public final void onAdFailedToLoad(int errorCode)
  {
    this.mediator.entry.runOnUiThread(new EmptyTask(this));
  }
}
