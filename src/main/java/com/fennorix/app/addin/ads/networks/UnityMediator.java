/*
 * Unity Ads mediator for video fullscreen ads only. initialize stores the entry, and
 * showFullscreenAd shows the placement named "video" when the SDK is initialized and ready. It has
 * no banner and nothing to release.
 */
package com.fennorix.app.addin.ads.networks;

import android.view.View;

import com.fennorix.app.addin.ads.AdMediator;
import com.fennorix.app.entry.Entry;
import com.unity3d.ads.UnityAds;

import java.util.Properties;

public class UnityMediator
        extends AdMediator
{
    private Entry entry;

    @Override
    public final void initialize(Entry entry, Properties settings)
    {
        this.entry = entry;
    }

    @Override
    public final boolean showFullscreenAd(String placement)
    {
        try
        {
            // The placement argument is not used: the readiness check and show both use the fixed
            // "video" placement, and unlike the other mediators no event is reported.
            if ((UnityAds.isInitialized()) && (UnityAds.isReady("video")))
            {
                UnityAds.show(this.entry, "video");
                return true;
            }
        }
        catch (Exception e)
        {
            // Errors are printed and give false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final String getName()
    {
        return "Unity";
    }

    @Override
    public final void destroy() {}

    @Override
    public final View getBannerView()
    {
        return null;
    }

    @Override
    public final String getAdType()
    {
        return "videoAd";
    }
}
