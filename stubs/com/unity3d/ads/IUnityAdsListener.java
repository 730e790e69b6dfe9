// Stand-in for the Unity Ads SDK, not the real one: no ad unless a test sets UnityAds.fill.
package com.unity3d.ads;

/**
 * A placement becomes ready; a show starts and finishes with a state; errors come on their own.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);
    void onUnityAdsStart(String placementId);
    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
