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

/**
 * Shows AdMob banners and interstitials. Each kind is created only when its ad unit id is
 * configured.
 */
public class AdMobMediator extends AdMediator {

  AdRequest adRequest;
  Entry entry;
  InterstitialAd interstitialAd = null;
  private AdListener bannerListener = new AdMobBannerListener(this);
  private AdView bannerAd;
  private AdListener interstitialListener = new AdMobInterstitialListener(this);

  @Override
  public final void initialize(Entry entry, Properties paramProperties) {
    this.entry = entry;
    AdRequest.Builder localBuilder = new AdRequest.Builder();
    // Requests from the emulator are sent as test requests.
    localBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    this.adRequest = localBuilder.build();
    String str1 = paramProperties.getProperty("admob_banner_ad_unit_id");
    // A missing property and the literal string "null" both leave the banner unset.
    if ((str1 != null) && (!str1.equals("null"))) {
      this.bannerAd = new AdView(this.entry);
      this.bannerAd.setAdSize(AdSize.SMART_BANNER);
      this.bannerAd.setAdUnitId(str1);
      this.bannerAd.setAdListener(this.bannerListener);
    }
    String str2 = paramProperties.getProperty("admob_interstitial_ad_unit_id");
    // The interstitial starts loading at once, so it can be ready by the first show call.
    if ((str2 != null) && (!str2.equals("null"))) {
      this.interstitialAd = new InterstitialAd(entry);
      this.interstitialAd.setAdUnitId(str2);
      this.interstitialAd.setAdListener(this.interstitialListener);
      this.interstitialAd.loadAd(this.adRequest);
    }
  }

  @Override
  public final boolean showFullscreenAd(String paramString) {
    try {
      if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
        this.interstitialAd.show();
        this.entry.reportEvent("showAdMobFullscreenAd", new Object[]{paramString});
        return true;
      }

    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return false;
  }

  @Override
  public final String getName() {
    return "AdMob";
  }

  @Override
  public final void destroy() {
    // After this, the interstitial listener's reload throws a NullPointerException, which it
    // catches and prints.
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
      this.bannerAd.loadAd(this.adRequest);
    }
    return this.bannerAd;
  }

  @Override
  public final String getAdType() {
    return "InterstitialAd";
  }
}
