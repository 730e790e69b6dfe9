package com.fennorix.app.addin.ads.networks;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.fennorix.app.addin.ads.AdController;
import com.fennorix.app.addin.ads.AdMediator;
import com.fennorix.app.entry.Entry;
import com.facebook.ads.Y18;
import com.facebook.ads.cfbeu;
import com.facebook.ads.dGtqdk;

import java.util.EnumSet;
import java.util.Properties;

/**
 * Shows Facebook interstitials with video content. The banner view may be null.
 */
public class FacebookMediator extends AdMediator {

  private com.facebook.ads.IpUOI interstitialListener = new FacebookAdListener(this);
  private dGtqdk videoListener = new FacebookVideoListener(this);
  Entry entry;
  com.facebook.ads.ngM bannerView;
  private cfbeu facebookInterstitial;

  /**
   * Does nothing when there is no interstitial. Exceptions are printed and swallowed.
   */
  final void loadVideoAd() {
    try {
      if (this.facebookInterstitial != null) {
        this.facebookInterstitial.Mf(EnumSet.of(Y18.VIDEO));
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  @Override
  public final void attachBanner(AdController controller, ViewGroup container) {
    super.attachBanner(controller, container);
    // Ads are refreshed as soon as the banner container is attached.
    controller.refreshAds();
  }

  @Override
  public final void initialize(Entry paramGameActivity, Properties paramProperties) {
    // Below API 15, entry and the interstitial stay null, so showFullscreenAd always returns
    // false.
    if (Build.VERSION.SDK_INT >= 15) {
      this.entry = paramGameActivity;
      String str2 = paramProperties.getProperty("facebook_interstitial_ad_unit_id");
      // A missing property and the literal string "null" both mean no interstitial.
      if ((str2 != null) && (!str2.equals("null"))) {
        this.facebookInterstitial = new cfbeu(this.entry, str2);
        this.facebookInterstitial.Mf(this.videoListener);
        loadVideoAd();
      }
    }
  }

  @Override
  public final boolean showFullscreenAd(String paramString) {
    boolean res = false;
    try {
      // Shows only when so() reports true. An exception is printed and gives false.
      if ((this.facebookInterstitial != null) && (this.facebookInterstitial.so())) {
        res = true;
        this.facebookInterstitial.usgm();
        this.entry.reportEvent("showFacebookFullscreenAd", new Object[]{paramString});
        return res;
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }

    return false;
  }

  @Override
  public final String getName() {
    return "Facebook";
  }

  @Override
  public final void destroy() {
    // Each resource is released and then cleared, so a repeated call skips the so and Mf calls.
    if (this.bannerView != null) {
      this.bannerView.so();
      this.bannerView = null;
    }
    this.interstitialListener = null;
    this.videoListener = null;
    if (this.facebookInterstitial != null) {
      this.facebookInterstitial.Mf();
      this.facebookInterstitial = null;
    }
  }

  @Override
  public final View getBannerView() {
    if (this.bannerView != null) {
      this.bannerView.Mf();
    }
    return this.bannerView;
  }

  @Override
  public final String getAdType() {
    return "InterstitialAd";
  }
}
