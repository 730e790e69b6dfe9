package com.fennorix.app.addin.ads.networks;

/**
 * Asks the controller to refresh ads. It is posted to the UI thread by FacebookAdListener.so.
 */
final class AdRefreshTask implements Runnable {
  final FacebookAdListener listener;

  AdRefreshTask(FacebookAdListener paramFacebookAdListener) {
    this.listener = paramFacebookAdListener;
  }

  @Override
  public final void run() {
    this.listener.mediator.entry.getAdController().refreshAds();
  }
}
