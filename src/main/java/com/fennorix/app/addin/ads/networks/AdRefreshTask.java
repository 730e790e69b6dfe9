package com.fennorix.app.addin.ads.networks;

/**
 * Asks the controller to refresh ads. It is posted to the UI thread by FacebookAdListener.onAdLoaded.
 */
final class AdRefreshTask implements Runnable {
  final FacebookAdListener listener;

  AdRefreshTask(FacebookAdListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.mediator.entry.getAdController().refreshAds();
  }
}
