package com.fennorix.app.addin.ads.networks;

import com.facebook.ads.dGtqdk;

/**
 * Both so and usgm reload the video ad; Mf does nothing.
 */
final class FacebookVideoListener implements dGtqdk {
  final FacebookMediator mediator;

  FacebookVideoListener(FacebookMediator paramFacebookMediator) {
    this.mediator = paramFacebookMediator;
  }

  @Override
  public final void Mf() {

  }

  @Override
  public final void so() {
    // After destroy, facebookInterstitial is null, so this reload does nothing.
    mediator.loadVideoAd();
  }

  @Override
  public final void usgm() {
    mediator.loadVideoAd();
  }
}
