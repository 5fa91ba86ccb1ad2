package com.app.sytetix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: drives the app as a person would, from the launcher through the screens it opens. */
public final class Screens {
    private Screens() {
    }

    /** Starts the server stand-in (stubs/server) on a free port and points the app and the billing stand-in at it. */
    public static Process startServer() throws java.io.IOException {
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // the billing stand-in records the purchases that a test completes where the server stand-in checks them
        String purchases = java.io.File.createTempFile("purchases", ".txt").getPath();
        System.setProperty("billing.purchases", purchases);
        String java = new java.io.File(System.getProperty("java.home"), "bin/java").getPath();
        Process server = new ProcessBuilder(java, "-Dbilling.purchases=" + purchases, "stubs/server/Server.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("fb.api.url", "http://127.0.0.1:" + port);
        return server;
    }

    /** Starts FbSplashActivity with the launcher's intent (the Application is already created by Robolectric). */
    public static FbSplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), FbSplashActivity.class.getName());
        return Robolectric.buildActivity(FbSplashActivity.class, intent).setup().get();
    }

    /** Lets real time pass for background threads (Rx timers, network) while the main looper runs what they post. */
    public static void passTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits up to millis for the app to start an activity and creates it as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        while ((next = nextStarted()) == null && System.currentTimeMillis() < end) passTime(100);
        if (next == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The texts of every shown TextView under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
