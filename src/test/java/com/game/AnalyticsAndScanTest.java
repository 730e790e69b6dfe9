/*
 * Robolectric tests for analytics and QR scanning in GameActivity. The analytics test checks that
 * tracked events reach both the application's Tracker and AppEventsLogger, and that nothing is
 * logged while AnalyticsApplication.enabled is false. The scan tests check that a scan needs the
 * camera permission, that a picked picture's QR text reaches the listener, and that other bytes
 * are refused. Native graphics mode makes Bitmap compress and decode work on real pixels.
 */
package com.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.appevents.AppEventsLogger;
import com.fennorix.engine.game.GameEngine;
import com.google.android.gms.analytics.Tracker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsAndScanTest {
    /**
     * Shared array, used both as the expected permission request and as the argument to the
     * permission callback.
     */
    private static final String[] CAMERA = {"android.permission.CAMERA"};

    private static GameActivity launch() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void analyticsSendsEventsOnlyWhenEnabled() {
        AppEventsLogger.logged.clear();
        GameActivity activity = launch();
        // This is the same Tracker the activity uses, because getTracker returns one instance per
        // application; its sent list holds each hit as a map.
        Tracker tracker = ((AnalyticsApplication) activity.getApplication()).getTracker(activity);
        activity.getTracker().track("level", 3, "win");
        Map<String, String> hit = tracker.sent.get(tracker.sent.size() - 1);
        // track joins its arguments as name:first value, then the rest after a comma, giving
        // "level:3, win".
        assertEquals("level:3, win", hit.get("action"));
        assertEquals("game", hit.get("category"));
        // The engine's statistics reach analytics through Entry.reportEvent.
        GameEngine.getInstance().statisticalData("score", "42");
        // The logger holds the tracked event and the engine's statistic, formatted the same way.
        assertEquals("[level:3, win, score:42]", AppEventsLogger.logged.toString());
        // The flag is static, so the finally restores it for later tests; with it off, a new
        // activity's track logs nothing and the count stays 2.
        AnalyticsApplication.enabled = false;
        try {
            launch().getTracker().track("level", 4);
            assertEquals(2, AppEventsLogger.logged.size());
        } finally {
            AnalyticsApplication.enabled = true;
        }
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] qrCode(String text) throws Exception {
        // Each true module of the 200x200 matrix becomes an opaque black pixel and each false one
        // white; the PNG bytes stand for what a picker would return.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return png(bitmap);
    }

    @Test
    public void scanStartsOnlyWhenCameraIsGranted() {
        GameActivity activity = launch();
        // setListener requests the missing camera permission; the pending started activity is
        // drained so later reads see only new starts.
        activity.setListener((ok, text) -> { });
        assertArrayEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivityForResult();
        // A denial under request code 1 starts nothing, while a grant starts the picture picker.
        activity.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Granted already: the scan starts at once.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.setListener((ok, text) -> { });
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pickedPictureIsDecoded() throws Exception {
        GameActivity activity = launch();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        String[] result = new String[1];
        activity.setListener((ok, text) -> result[0] = ok + " " + text);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://pictures/1");
        // The content resolver serves the QR PNG for this Uri, and receiveResult delivers it as
        // the picked picture.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(qrCode("level 7")));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("true level 7", result[0]);
        // A picture without a QR code, and bytes that are no picture, are refused.
        result[0] = null;
        // A blank 50x50 picture decodes as a bitmap but holds no QR code, and three bytes do not
        // decode at all. Both return false, the listener is never called, and a toast asks for a
        // QR code.
        assertFalse(activity.handleScanBytes(png(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888))));
        assertFalse(activity.handleScanBytes(new byte[]{1, 2, 3}));
        assertNull(result[0]);
        assertEquals("Select QRcode please!", ShadowToast.getTextOfLatestToast());
    }
}
