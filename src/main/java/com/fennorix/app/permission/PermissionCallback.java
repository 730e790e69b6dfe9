/*
 * Single-method callback that PermissionHelper calls once every requested permission is granted.
 */
package com.fennorix.app.permission;

/**
 * Told the action to run once the requested permissions are granted; 0 is the scan.
 */
public interface PermissionCallback {
    void handleAction(int action);
}
