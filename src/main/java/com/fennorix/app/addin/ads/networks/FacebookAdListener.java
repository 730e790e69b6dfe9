package com.fennorix.app.addin.ads.networks;

/**
 * Reloads the banner, when one exists, on a load error. onAdLoaded refreshes ads on the UI thread.
 */
final class FacebookAdListener implements com.facebook.ads.AdListener {
  final FacebookMediator mediator;

  FacebookAdListener(FacebookMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void onError() {
    if (this.mediator.bannerView != null) {
      this.mediator.bannerView.loadAd();
    }
  }

  @Override
  public final void onAdLoaded() {
    this.mediator.entry.runOnUiThread(new AdRefreshTask(this));

  }

}
