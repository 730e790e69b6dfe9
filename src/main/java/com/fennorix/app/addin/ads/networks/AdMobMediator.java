/*
 * AdMob implementation of the ad mediator; initialize must run first. It stores the entry, builds
 * one ad request shared by every load, and creates a smart banner and an interstitial only for the
 * unit ids present in settings. The interstitial starts loading at once, and its listener reloads
 * it after each close or failure. The banner is loaded again on every getBannerView call.
 * showFullscreenAd shows a loaded interstitial and reports the placement, and destroy releases the
 * banner and clears the references.
 */
package com.fennorix.app.addin.ads.networks;

import android.view.View;

import com.fennorix.app.addin.ads.AdMediator;
import com.fennorix.app.entry.Entry;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Properties;

public class AdMobMediator extends AdMediator {

  /**
   * Built once in initialize and reused for banner and interstitial loads; null after destroy.
   */
  AdRequest adRequest;
  Entry entry;
  InterstitialAd interstitialAd = null;
  private AdListener bannerListener = new AdMobBannerListener(this);
  private AdView bannerAd;
  private AdListener interstitialListener = new AdMobInterstitialListener(this);

  @Override
  public final void initialize(Entry entry, Properties settings) {
    this.entry = entry;
    AdRequest.Builder builder = new AdRequest.Builder();
    // Requests from the emulator are marked as test requests.
    builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    this.adRequest = builder.build();
    String bannerId = settings.getProperty("admob_banner_ad_unit_id");
    // A missing property or the literal text "null" leaves the banner null, so getBannerView then
    // returns null.
    if ((bannerId != null) && (!bannerId.equals("null"))) {
      this.bannerAd = new AdView(this.entry);
      this.bannerAd.setAdSize(AdSize.SMART_BANNER);
      this.bannerAd.setAdUnitId(bannerId);
      this.bannerAd.setAdListener(this.bannerListener);
    }
    String interstitialId = settings.getProperty("admob_interstitial_ad_unit_id");
    if ((interstitialId != null) && (!interstitialId.equals("null"))) {
      this.interstitialAd = new InterstitialAd(entry);
      this.interstitialAd.setAdUnitId(interstitialId);
      this.interstitialAd.setAdListener(this.interstitialListener);
      // Loading starts immediately so that an ad may already be ready at the first
      // showFullscreenAd call.
      this.interstitialAd.loadAd(this.adRequest);
    }
  }

  @Override
  public final boolean showFullscreenAd(String placement) {
    try {
      // When the ad was never created or is not loaded yet, this returns false without showing
      // anything.
      if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
        this.interstitialAd.show();
        this.entry.reportEvent("showAdMobFullscreenAd", new Object[]{placement});
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public final String getName() {
    return "AdMob";
  }

  @Override
  public final void destroy() {
    this.adRequest = null;
    if (this.bannerAd != null) {
      this.bannerAd.destroy();
    }
    this.bannerAd = null;
    this.bannerListener = null;
    this.interstitialAd = null;
    this.interstitialListener = null;
  }

  @Override
  public final View getBannerView() {
    if (this.bannerAd != null) {
      // Each call starts a new banner load.
      this.bannerAd.loadAd(this.adRequest);
    }
    return this.bannerAd;
  }

  @Override
  public final String getAdType() {
    return "InterstitialAd";
  }
}
