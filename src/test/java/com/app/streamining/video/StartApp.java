/*
 * Launches the app through its launcher intent, lets the splash delay run out, and renders the
 * splash and main screens to PNG files. The show method builds each activity from an intent, lets
 * the main looper run briefly, draws the window into a bitmap and returns the activity, so the
 * splash it returns can be asked which screen it started next.
 */
package com.app.streamining.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as its host: `mvn -q test -Dtest=StartApp`.
 * Saves a PNG of each screen it shows under target/ and prints their paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity declared for this package, so the
        // first screen is whatever the app marks as its entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = show(launch, "splash");

        // Ten seconds of looper time is well past the splash delay, so its posted switch has
        // already run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        show(shadowOf(splash).getNextStartedActivity(), "main");
    }

    private static Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A short run of the looper lets layout and posted work settle before the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, which is the module root when tests
        // are run from the build.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
        return activity;
    }
}
