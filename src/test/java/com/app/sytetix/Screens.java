package com.app.sytetix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.UserSessionKt;
import app.ui.binding.EmailLoginViewBinding;
import app.ui.binding.LoginBinding;
import com.app.sytetix.appapi.FbAppRepository;
import com.app.sytetix.logininfo.EmailFbLoginActivity;
import com.app.sytetix.logininfo.FbLoginActivity;
import com.app.sytetix.main.MainActivity;
import com.dalravia.lib.common.comentity.AuthUserEntity;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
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
        // the source launcher's compiler notes may come first; the server names its address once it listens
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream()));
        for (String line = out.readLine(); line != null && !line.startsWith("stand-in server on"); line = out.readLine()) {
        }
        // what it prints later (an error's trace) is read on, or a full pipe would stop the server mid-answer
        Thread drain = new Thread(() -> out.lines().forEach(line -> System.err.println("server: " + line)));
        drain.setDaemon(true);
        drain.start();
        System.setProperty("fb.api.url", "http://127.0.0.1:" + port);
        return server;
    }

    /** A class rule: the server stand-in runs for the test class and stops after it. */
    public static TestRule server() {
        return new ExternalResource() {
            private Process server;

            @Override
            protected void before() throws Throwable {
                server = startServer();
            }

            @Override
            protected void after() {
                server.destroy();
            }
        };
    }

    /** POSTs a form to the server stand-in (as the account of this auth token, if any) and gives its data. */
    @SafeVarargs
    public static Object post(String auth, String path, kotlin.Pair<String, String>... form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("fb.api.url") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        StringBuilder body = new StringBuilder();
        for (kotlin.Pair<String, String> f : form) {
            body.append(body.length() == 0 ? "" : "&").append(f.getFirst()).append('=').append(java.net.URLEncoder.encode(f.getSecond(), "UTF-8"));
        }
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).opt("data");
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
    }

    /**
     * A user an earlier test left logged in has its token renewed at this start (AppConfigManager); its answer comes
     * first, or a renewal that reached the server after a new login would take that login's token with it.
     */
    private static void awaitStartRenewal() {
        String stale = UserSessionKt.getUser().getAuth_token();
        long end = System.currentTimeMillis() + 5_000;
        while (UserSessionKt.isLoggedIn() && stale.equals(UserSessionKt.getUser().getAuth_token()) && System.currentTimeMillis() < end) {
            passTime(100);
        }
    }

    /** Logs in by e-mail through the app's own screens (launcher, login screen, e-mail form); gives the form. */
    public static EmailFbLoginActivity emailLogin(String email, String pwd) throws ClassNotFoundException {
        awaitStartRenewal();
        UserSessionKt.logout();
        launch();
        ((LoginBinding) ((FbLoginActivity) follow(15_000)).binding).loginEmail.performClick();
        EmailFbLoginActivity form = (EmailFbLoginActivity) follow(15_000);
        EmailLoginViewBinding binding = form.binding;
        binding.edViewEmail.setText(email);
        binding.edViewPwd.setText(pwd);
        tap(binding.emailActionBtn);
        return form;
    }

    /** A finger's tap on a view (down, then up); a disabled view takes it and does nothing. */
    public static void tap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A seeded (set-up) user logs in by e-mail; the app routes to the main screen. */
    public static MainActivity login(String email) throws ClassNotFoundException {
        emailLogin(email, "seed");
        return (MainActivity) follow(15_000);
    }

    /** Signs an account in through the app's repository (auth/emaillogin) and stores its session as login does. */
    public static AuthUserEntity signIn(String email, String pwd) {
        awaitStartRenewal();
        AuthUserEntity[] user = new AuthUserEntity[1];
        FbAppRepository.INSTANCE.emailLogin(email, pwd).subscribe(u -> user[0] = u, e -> {
            throw new AssertionError(e);
        });
        passTime(1500);
        // a busy machine may answer later
        long end = System.currentTimeMillis() + 15_000;
        while (user[0] == null && System.currentTimeMillis() < end) passTime(100);
        UserSessionKt.login(user[0]);
        return user[0];
    }

    /** A seeded user, signed in, starts the app from the launcher: it opens the main screen. */
    public static MainActivity signedIn(String email) throws ClassNotFoundException {
        signIn(email, "seed");
        launch();
        return (MainActivity) follow(15_000);
    }

    /** Starts FbSplashActivity with the launcher's intent (the Application is already created by Robolectric). */
    public static FbSplashActivity launch() {
        // A new process has no tap on record; Robolectric resets its clock for each test but not the app's statics,
        // so a tap time an earlier test left could make this one's first tap look like a double tap
        try {
            java.lang.reflect.Field last = com.dalravia.lib.common.utils.FbDoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
