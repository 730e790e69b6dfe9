/*
 * Wraps the shared ad settings and parses the rewarded network order again on every call, so it
 * sees later changes to them.
 */
package com.fennorix.app.addin.ads;

import java.util.Properties;

/**
 * The order in which rewarded networks are tried, from the ad settings' reward_networks: a comma
 * separated list of network names such as "AdMobAds,UnityAds".
 */
public final class RewardAdConfig {
    static final String KEY = "reward_networks";
    private final Properties settings;

    RewardAdConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * The configured names in order, or null when the key is missing, empty or "null".
     */
    public String[] getNetworkNames() {
        String names = settings.getProperty(KEY);
        if (names == null || names.trim().isEmpty() || names.trim().equals("null")) {
            return null;
        }
        // Spaces around commas are dropped, so "  AdMobAds , UnityAds " gives [AdMobAds,
        // UnityAds]; trailing empty parts vanish, but "a,,b" keeps an empty middle name.
        return names.trim().split("\\s*,\\s*");
    }
}
