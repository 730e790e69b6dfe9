/*
 * AppLovin mediator that offers only fullscreen ads. initialize just stores the entry, and
 * showFullscreenAd uses AppLovin's static interstitial API to show an ad when one is ready, then
 * reports the placement. With no banner, getBannerView returns null and destroy has nothing to
 * release.
 */
package com.fennorix.app.addin.ads.networks;

import android.view.View;

import com.applovin.adview.AppLovinInterstitialAd;
import com.fennorix.app.addin.ads.AdMediator;
import com.fennorix.app.entry.Entry;

import java.util.Properties;

public class AppLovinMediator extends AdMediator {
  private Entry entry;

  @Override
  public final void initialize(Entry entry, Properties settings) {
    this.entry = entry;
  }

  @Override
  public final boolean showFullscreenAd(String placement) {
    try {
      if (AppLovinInterstitialAd.isAdReadyToDisplay(entry)) {
        AppLovinInterstitialAd.show(entry);
        entry.reportEvent("showAppLovinFullscreenAd", new Object[]{placement});
        return true;
      }
    } catch (Exception e) {
      // Errors are printed and reported as not shown.
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public final String getName() {
    return "Applovin";
  }

  @Override
  public final void destroy() {
  }

  @Override
  public final View getBannerView() {
    return null;
  }

  @Override
  public final String getAdType() {
    return "videoAd";
  }
}
