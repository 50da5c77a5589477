/*
 * Robolectric test of the launch path. It starts the catalogue HTTP server, builds whatever
 * activity the package's launch intent names, and advances the main looper's clock to check the
 * two-second handoff to MainActivity. It then draws MainActivity's decor view in native graphics
 * mode and writes it out as a PNG. The server is stopped in finally, so a failed assertion does
 * not leave the port bound for other tests.
 */
package com.bribeza.freepreset;

import static com.bribeza.freepreset.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import catalogue.CatalogueServer;

/**
 * Starts the app as its launcher does, with the catalogue stand-in running: the splash runs into
 * the main screen, whose picture is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void splashOpensTheMainScreenAfterTwoSeconds() throws Exception {
        HttpServer server = CatalogueServer.start(CatalogueServer.PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher class comes from the manifest's launch intent rather than being named,
            // so the test follows whichever activity is declared as launcher.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

            // 1900 ms must start nothing and 100 ms more must start MainActivity, which pins the
            // splash delay to more than 1.9 and at most 2.0 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertNull(shadowOf(splash).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View screen = main.getWindow().getDecorView();
            // Layout completes after setup returns; waiting for a non-zero width avoids asking
            // createBitmap for a 0x0 bitmap, which throws.
            waitFor(() -> screen.getWidth() > 0);
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop(0);
        }
    }
}
