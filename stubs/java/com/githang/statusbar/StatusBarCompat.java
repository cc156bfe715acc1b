// Stand-in for com.githang.statusbar.StatusBarCompat (library not served by any registry).
package com.githang.statusbar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    /** translucent: the content is laid out behind a transparent status bar; false undoes it. */
    public static void setTranslucent(Window window, boolean translucent) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
    }
}
