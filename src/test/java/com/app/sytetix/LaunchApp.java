package com.app.sytetix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would and shows where it lands (not part of the test suite):
 * mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the server stand-in (stubs/server) first, prints the activity in front and its texts, and saves the
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @ClassRule
    public static final TestRule server = Screens.server();

    @Test
    public void launch() throws Exception {
        Activity front = Screens.launch();
        print(front);
        for (Activity next; (next = Screens.follow(4000)) != null; ) {
            front = next;
            Screens.passTime(1000);
            print(front);
        }
        View root = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void print(Activity activity) {
        System.out.println("Front activity: " + activity.getClass().getName());
        for (String text : Screens.texts(activity.getWindow().getDecorView())) System.out.println("  text: " + text);
    }
}
