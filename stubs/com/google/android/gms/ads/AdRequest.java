// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * What an ad load asks for; here only the test devices.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    /** AdListener.onAdFailedToLoad code when there is no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /**
     * Nothing here reads these, while the SDK serves test ads to the listed devices.
     */
    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashSet<>(testDevices));
        }
    }
}
