/*
 * Facebook mediator managing a video-cached interstitial and an optional banner. Below API level
 * 15, initialize does nothing. Otherwise it stores the entry and, when an interstitial id is
 * configured, creates the interstitial with a listener that reloads it after errors and
 * dismissals. getBannerView reloads the banner, when one is set, on every call. attachBanner
 * refreshes ads right after the base class attaches the container. destroy releases the banner and
 * interstitial and clears the listeners.
 */
package com.fennorix.app.addin.ads.networks;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.fennorix.app.addin.ads.AdController;
import com.fennorix.app.addin.ads.AdMediator;
import com.fennorix.app.entry.Entry;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.EnumSet;
import java.util.Properties;

public class FacebookMediator extends AdMediator {

  /**
   * Both listeners are created together with the mediator and cleared by destroy.
   */
  private com.facebook.ads.AdListener bannerListener = new FacebookAdListener(this);
  private InterstitialAdListener videoListener = new FacebookVideoListener(this);
  Entry entry;
  com.facebook.ads.AdView bannerView;
  private InterstitialAd facebookInterstitial;

  /**
   * Loads with video caching, so the video is fetched before showing. It is shared by initialize
   * and the video listener's reload callbacks, and errors are printed rather than thrown.
   */
  final void loadVideoAd() {
    try {
      if (this.facebookInterstitial != null) {
        this.facebookInterstitial.loadAd(EnumSet.of(CacheFlag.VIDEO));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void attachBanner(AdController controller, ViewGroup container) {
    super.attachBanner(controller, container);
    // The refresh runs after the base attach, so it sees whatever state that call set up.
    controller.refreshAds();
  }

  @Override
  public final void initialize(Entry entry, Properties settings) {
    // Below API 15, entry and the interstitial both stay null, so showFullscreenAd returns false.
    if (Build.VERSION.SDK_INT >= 15) {
      this.entry = entry;
      String interstitialId = settings.getProperty("facebook_interstitial_ad_unit_id");
      // A missing id, or the literal text "null", means no interstitial is created.
      if ((interstitialId != null) && (!interstitialId.equals("null"))) {
        this.facebookInterstitial = new InterstitialAd(this.entry, interstitialId);
        this.facebookInterstitial.setAdListener(this.videoListener);
        loadVideoAd();
      }
    }
  }

  @Override
  public final boolean showFullscreenAd(String placement) {
    try {
      // Shows only when isAdLoaded() reports true. An exception is printed and gives false.
      if ((this.facebookInterstitial != null) && (this.facebookInterstitial.isAdLoaded())) {
        this.facebookInterstitial.show();
        this.entry.reportEvent("showFacebookFullscreenAd", new Object[]{placement});
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  @Override
  public final String getName() {
    return "Facebook";
  }

  @Override
  public final void destroy() {
    // Each resource is released and then cleared, so a repeated call skips the destroy calls.
    if (this.bannerView != null) {
      this.bannerView.destroy();
      this.bannerView = null;
    }
    this.bannerListener = null;
    this.videoListener = null;
    if (this.facebookInterstitial != null) {
      this.facebookInterstitial.destroy();
      this.facebookInterstitial = null;
    }
  }

  @Override
  public final View getBannerView() {
    if (this.bannerView != null) {
      // Each request starts a fresh banner load, and the banner listener's onError reloads it
      // again.
      this.bannerView.loadAd();
    }
    return this.bannerView;
  }

  @Override
  public final String getAdType() {
    return "InterstitialAd";
  }
}
