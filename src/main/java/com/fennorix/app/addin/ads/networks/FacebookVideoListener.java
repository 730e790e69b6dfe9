package com.fennorix.app.addin.ads.networks;

import com.facebook.ads.InterstitialAdListener;

/**
 * Both onError and onInterstitialDismissed reload the video ad; onAdLoaded does nothing.
 */
final class FacebookVideoListener implements InterstitialAdListener {
  final FacebookMediator mediator;

  FacebookVideoListener(FacebookMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void onAdLoaded() {

  }

  @Override
  public final void onError() {
    // After destroy, facebookInterstitial is null, so this reload does nothing.
    mediator.loadVideoAd();
  }

  @Override
  public final void onInterstitialDismissed() {
    mediator.loadVideoAd();
  }
}
