package com.bramerel.grid.collage.maker.piccollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;

import example.materialserver.MaterialServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in material server and points the app at it,
 * runs the program from the manifest's launcher under Robolectric, follows each screen it opens
 * by itself, prints the activity it reached and writes a PNG of its screen to target/screens/.
 * Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        MaterialServer server = MaterialServer.start();
        // Points the material URLs at the local server; the setting is reset to null before the
        // server stops.
        MaterialUrls.setServer(server.origin());
        System.out.println("Material server at " + server.origin());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = null;
        // Follows each activity that the current one starts by itself, until one starts nothing.
        // Current is then the last screen reached.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Started " + screen.getName());
            // Runs queued main-thread work for up to 10 s of looper time, then settle waits about
            // 2 s of real time for network replies.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            settle();
            intent = shadowOf(current).getNextStartedActivity();
        }
        System.out.println("Reached " + current.getClass().getName());

        View root = current.getWindow().getDecorView();
        // The decor view was laid out during setup. At w360dp-h640dp-xhdpi one dp is 2 pixels, so
        // the screen is 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity without "Activity", lower-cased, so HomeActivity
        // gives home.png.
        File png = new File(dir, current.getClass().getSimpleName().replace("Activity", "").toLowerCase() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getPath());
        MaterialUrls.setServer(null);
        server.stop();
    }

    /** Lets answers from the network (the material server, pictures) arrive for a while. */
    static void settle() throws InterruptedException {
        // 40 passes of 50 ms each come to about 2 s.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
