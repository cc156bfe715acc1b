package com.quanelin.myframe.updata;

import android.content.Context;
import android.os.Environment;

import com.quanelin.myframe.MyApplication;

import java.io.File;

/**
 * Where the update APK goes.
 */
public class CommonConstants {

    /**
     * The download folder, with a trailing slash: the app's own Download folder on external
     * storage (no storage permission needed), or under the internal files dir when there is no
     * external storage. res/xml/file_paths.xml shares both with the installer.
     */
    public static final String DOWNLOAD_PATH = downloadPath();

    private static String downloadPath() {
        Context context = MyApplication.getInstances();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getPath() + "/";
    }
}
