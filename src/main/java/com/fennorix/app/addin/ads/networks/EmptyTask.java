package com.fennorix.app.addin.ads.networks;

/**
 * Posted to the UI thread when an AdMob banner fails to load.
 */
final class EmptyTask
  implements Runnable
{
  final AdMobBannerListener listener;
  
  EmptyTask(AdMobBannerListener paramAdMobBannerListener)
  {
    this.listener = paramAdMobBannerListener;
  }
  
  @Override
  public final void run() {}
}
