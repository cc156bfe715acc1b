/*
 * Reads a whole asset in 4 KB chunks and decodes it as UTF-8, with any read failure turned into an
 * empty string.
 */
package com.quanelin.myframe.utils.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File and asset helpers.
 */
public class FileUtil {

    /**
     * The asset's text (UTF-8), or "" when it cannot be read.
     */
    public static String readAssets(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 only at the end of the stream; a short read just loops again.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
