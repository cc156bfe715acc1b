package com.quanelin.myframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (README): starts the stand-in server, launches the manifest's LAUNCHER activity as the
 * host does, plays the OS's network callbacks, and follows every screen the app opens, printing its view tree
 * and writing target/screenshots/&lt;Activity&gt;.png. Not matched by Surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppDriver.server();
        String pkg = AppDriver.app().getPackageName();
        String forced = System.getProperty("launch.activity", "");
        Intent intent = forced.isEmpty()
                ? AppDriver.app().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, forced);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.deliverNetwork();
        while (screen != null) {
            AppDriver.waitUntil(() -> false, 1500);
            StringBuilder tree = new StringBuilder();
            AppDriver.dump(screen.getWindow().getDecorView(), 0, tree);
            System.out.println("=== screen " + screen.getClass().getName() + "\n" + tree);
            System.out.println("=== screenshot " + AppDriver.screenshot(screen).getAbsolutePath());
            AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            screen = AppDriver.next();
        }
    }
}
