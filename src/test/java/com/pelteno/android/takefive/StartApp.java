package com.pelteno.android.takefive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start command (see README.md), not one of the tests: brings up the stand-in server, then App and
 * MainActivity in Robolectric, prints the screen reached and its texts, and saves a screenshot to
 * target/screenshot.png. Run it with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        launch();
        waitFor("the screen after Splash", () -> destination() != R.id.splashFragment);
        long settle = System.currentTimeMillis() + 2_000;
        waitFor("the screen to settle", () -> System.currentTimeMillis() > settle);

        System.out.println("Screen reached: " + controller.get().getResources().getResourceEntryName(destination()));
        System.out.println("Texts shown: " + texts());

        View root = controller.get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshot.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
