package com.fennorix.app.addin.ads.networks;

/**
 * Passes Mf on to the banner when one exists. so refreshes ads on the UI thread.
 */
final class FacebookAdListener implements com.facebook.ads.IpUOI {
  final FacebookMediator mediator;

  FacebookAdListener(FacebookMediator paramFacebookMediator) {
    this.mediator = paramFacebookMediator;
  }

  @Override
  public final void Mf() {
    if (this.mediator.bannerView != null) {
      this.mediator.bannerView.Mf();
    }
  }

  @Override
  public final void so() {
    this.mediator.entry.runOnUiThread(new AdRefreshTask(this));

  }

}
