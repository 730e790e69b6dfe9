// Stand-in for the asset unpacking library: releaseData really unzips an asset into the app's files.
package com.example.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipAssets {
    private UnzipAssets() {
    }

    /**
     * Unzips the asset into context.getFilesDir(), replacing files already there. A failed read
     * is printed and stops the unpacking.
     */
    public static void releaseData(Context context, String asset) {
        File root = context.getFilesDir();
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(asset))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
