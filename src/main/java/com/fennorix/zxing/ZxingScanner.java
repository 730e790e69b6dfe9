/*
 * Runs a two-step QR scan. startScan stores the callback on the activity and opens a picture
 * picker, and the picked bytes later reach handleScanBytes, which decodes them with ZXing and
 * reports the text to the stored callback. Bytes that are no picture, or a picture with no
 * readable QR code, go to the activity's onQrImageChosen instead, and its boolean is returned.
 */
package com.fennorix.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennorix.engine.services.ScanCallback;
import com.fennorix.platform.entry.Application;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a QR code from a picture the player picks.
 */
public final class ZxingScanner {
    /**
     * Passed to startActivityForResult, so the picker's result comes back carrying this same code.
     */
    public static final int REQUEST_CODE = 0x5143;

    /**
     * Keeps the callback on the activity and asks for a picture; its bytes come back through
     * the activity's handleScanBytes.
     */
    public static void startScan(Application activity, ScanCallback callback) {
        activity.setScanCallback(callback);
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
    }

    /**
     * A picture holding a QR code gives the callback its text and returns true; any other bytes
     * take the activity's "not a QR code" path.
     */
    public static boolean handleScanBytes(Application activity, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel in row-major order with stride width, the layout
            // RGBLuminanceSource reads; a 200x200 picture gives 40000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // QRCodeReader throws when it finds no code; the catch below then falls through to
                // onQrImageChosen. With no stored callback the text is dropped, but true is still
                // returned.
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
                ScanCallback callback = activity.getScanCallback();
                if (callback != null) {
                    callback.onResult(true, text);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return activity.onQrImageChosen(bytes);
    }
}
