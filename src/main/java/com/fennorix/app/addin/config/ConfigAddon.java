/*
 * Loads ads.properties from the assets once, on the first getProperties call. Every caller then
 * gets the same Properties object, so a change one add-in makes is seen by all.
 */
package com.fennorix.app.addin.config;

import com.fennorix.app.addin.Addin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the ad settings that ship in the assets. They are read on first use, so add-ins attached
 * before this one can ask for them.
 */
public final class ConfigAddon extends Addin {
    static final String SETTINGS_FILE = "ads.properties";
    private Properties properties;

    /**
     * A missing or unreadable file gives empty settings, which turn every ad off.
     */
    public Properties getProperties() {
        if (properties == null) {
            properties = new Properties();
            // Needs entry, which Entry sets on every add-in before any onAttach runs.
            try (InputStream in = entry.getAssets().open(SETTINGS_FILE)) {
                properties.load(in);
            } catch (IOException e) {
                // The empty object stays cached, so the file is not read again.
                e.printStackTrace();
            }
        }
        return properties;
    }

    @Override public void onAttach() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onDetach() {}
    @Override public void onResult(Object result) {}
}
