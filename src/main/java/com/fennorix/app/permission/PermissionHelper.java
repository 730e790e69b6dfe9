/*
 * Checks each permission and requests only those not yet granted, under request code 1. It then
 * calls the callback with action 0, either at once or when handleResult sees every result granted.
 */
package com.fennorix.app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Requests permissions and reports a grant, at once or from the request's result, as action 0.
 * A denial reports nothing.
 */
public final class PermissionHelper {
    private static final int REQUEST_CODE = 1;
    private final Activity activity;
    private final PermissionCallback callback;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void request(String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing no dialog appears, and the callback runs synchronously inside
        // request.
        if (missing.isEmpty()) {
            callback.handleAction(0);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Returns false for results of other requests, which the caller passes on.
     */
    public boolean handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // One denial is enough to drop the action, but true still marks the result as
                // handled.
                return true;
            }
        }
        // An empty result array, which Android gives when the request is interrupted, runs no
        // action.
        if (grantResults.length > 0) {
            callback.handleAction(0);
        }
        return true;
    }
}
