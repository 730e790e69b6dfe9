package com.fennorix.app.addin.ads.networks;

import com.google.android.gms.ads.AdListener;

/**
 * On a banner load failure it posts an EmptyTask to the UI thread.
 */
final class AdMobBannerListener extends AdListener
{
  final AdMobMediator mediator;

  AdMobBannerListener(AdMobMediator paramAdMobMediator)
  {
    this.mediator = paramAdMobMediator;
  }

  @Override
  public final void onAdFailedToLoad(int paramInt)
  {
    this.mediator.entry.runOnUiThread(new EmptyTask(this));
  }
}
