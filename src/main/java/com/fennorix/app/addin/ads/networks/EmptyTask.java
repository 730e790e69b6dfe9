/*
 * Runnable whose run does nothing; it only holds the banner listener that created it.
 */
package com.fennorix.app.addin.ads.networks;

final class EmptyTask
  implements Runnable
{
  final AdMobBannerListener listener;
  
  EmptyTask(AdMobBannerListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void run() {}
}
