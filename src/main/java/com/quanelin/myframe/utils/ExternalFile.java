package com.quanelin.myframe.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device id used for visitor login: made once and kept in a file in the app's files dir, so
 * it stays the same from one start to the next.
 */
public class ExternalFile {

    private static final String FILE_NAME = "device_id";

    private final File file;

    public ExternalFile(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    /**
     * The stored device id; the first call makes a new one and stores it. "" if the file can be
     * neither read nor written.
     */
    public synchronized String retrieveFile() {
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int n = 0;
                while (n < bytes.length) {
                    int r = in.read(bytes, n, bytes.length - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                String id = new String(bytes, 0, n, StandardCharsets.UTF_8).trim();
                if (!id.isEmpty()) {
                    return id;
                }
            } catch (IOException e) {
                LogUtil.i("ExternalFile", "read: " + e);
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.i("ExternalFile", "write: " + e);
            return "";
        }
        return id;
    }
}
