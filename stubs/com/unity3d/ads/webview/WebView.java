// Stand-in for the Unity Ads SDK, not the real one: no ad unless a test sets UnityAds.fill.
package com.unity3d.ads.webview;

import android.content.Context;

/**
 * The SDK's web view; setWebContentsDebuggingEnabled is the platform WebView's.
 */
public class WebView extends android.webkit.WebView {
    private WebView(Context context) {
        super(context);
    }
}
