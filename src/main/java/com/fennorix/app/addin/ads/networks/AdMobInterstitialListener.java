/*
 * Keeps the AdMob interstitial loaded: after the ad is closed, or after a load fails, it requests
 * a new ad using the mediator's shared ad request.
 */
package com.fennorix.app.addin.ads.networks;

import com.google.android.gms.ads.AdListener;

final class AdMobInterstitialListener extends AdListener
{
  final AdMobMediator mediator;

  AdMobInterstitialListener(AdMobMediator mediator)
  {
    this.mediator = mediator;
  }

  @Override
  public final void onAdClosed()
  {
    try
    {
      this.mediator.interstitialAd.loadAd(this.mediator.adRequest);
      return;
    }
    catch (Exception e)
    {
      // Any reload error is printed and swallowed, so the callback never throws and no retry
      // follows until the next callback.
      e.printStackTrace();
    }
  }

  @Override
  public final void onAdFailedToLoad(int errorCode)
  {
    try
    {
      this.mediator.interstitialAd.loadAd(this.mediator.adRequest);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
