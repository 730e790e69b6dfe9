package com.google.android.gms.tagmanager;

/**
 * Marker interface without members.
 */
interface KmnzeQH {
}
