/*
 * Drives a single app start and captures what it shows: startApp goes through the splash screen to
 * the main screen, waitFor with a condition that never holds just runs its full round of looper
 * idles and sleeps, and the window's decor view is then measured, laid out and drawn by hand
 * before its texts are gathered.
 */
package com.ralnefen.craft.master;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralnefen.craft.master.ui.activity.main.ActivityMain;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app from its launcher under Robolectric, with the
 * catalogue stand-in on a free port (or, with -Dcatalog.port=N, with whatever listens there), then
 * prints the screen's texts and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The base class has already started its own server; with a port given that server is
        // stopped and only the proxy port changes, while the proxy host stays 127.0.0.1.
        String port = System.getProperty("catalog.port");
        if (port != null) {
            server.stop();
            server = null;
            System.setProperty("http.proxyPort", port);
        }
        ActivityMain main = startApp();
        // A condition that never holds runs all 200 rounds of idle plus 25 ms sleep, about five
        // seconds, so background loads can finish.
        waitFor(() -> false);
        View root = main.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi, which is twice the dp size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target"));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen texts: " + texts);
        System.out.println("Screen image: target/screen.png");
    }
}
