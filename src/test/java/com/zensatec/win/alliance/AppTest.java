/*
 * Base class for Robolectric screen tests that run the app against a local ShopServer. Before each
 * test it forces ButterKnife click debouncing on, caps the app's OkHttp dispatcher at one request
 * at a time, and sends all HTTP and HTTPS traffic to the server through the JVM proxy properties.
 * Tests then call login() to put a session where the screens read it, start activities with
 * start() or next(), and drive them with click(). settle() is what ties these together: it pumps
 * the main looper until the dispatcher is empty, so assertions see the answers already applied.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.utils.OkGoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shoprest.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh stand-in server for each test and points the JVM's proxy at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Seeded user's credentials; login() depends on the server accepting exactly this pair.
     */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc12345";
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife turns clicks off until the looper next runs; a test may end before that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setBoolean takes a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens that ask for two things at once (the wallet and the order) get the answers in the
        // order sent, as a real network mostly gives them.
        dispatcher().setMaxRequests(1);
        // The port is read back from the server below, so the proxy always targets the port it
        // actually bound.
        server = ShopServer.start(0);
        // Both schemes are set because the default proxy selector reads the properties per scheme;
        // requests then reach the server whatever host their URL names.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "" + server.port());
        }
        // Stored before any activity starts, since screens read preferences during onCreate.
        RxSPTool.putString(context(), "first_install", "1");
    }

    @After
    public void stopServer() {
        // Runs after every test, including failed ones, so no test inherits the previous server.
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls an endpoint the way the app does and returns its answer. */
    protected JsonObject api(String name, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read as key/value pairs, so ("phone", PHONE, "password", PASSWORD) yields
        // two fields; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://203.0.113.10:8086/shop-rest/api/" + name)
                .post(form.build()).build();
        // Uses its own client, not the app's dispatcher, so settle() does not wait on it;
        // try-with-resources closes the body.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the seeded user in on the server and stores the session as the login screen does. */
    protected String login() throws Exception {
        JsonObject answer = api("login", "phone", PHONE, "password", PASSWORD);
        String token = answer.get("token").getAsString();
        // Must run before starting a screen that needs a session, because screens read the token
        // and userId from preferences.
        RxSPTool.putString(context(), "token", token);
        RxSPTool.putString(context(), "userId", answer.get("userId").getAsString());
        return token;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup() runs the lifecycle through resume; settle() then lets the requests sent from
        // onCreate be answered.
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** The My tab, as MainActivity shows it when a screen sends the user back there. */
    protected Activity meTab() {
        return start(MainActivity.class, new Intent(context(), MainActivity.class).putExtra("dingdan", "订单"));
    }

    /** Starts the activity the given one has just asked for, with its intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the recorded intent; if nothing was started it returns
        // null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until every request has been answered and handled. */
    protected void settle() {
        Dispatcher dispatcher = dispatcher();
        // Gives up after 15 seconds so a stuck request fails the test rather than hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The looper is checked again after the count reaches zero because a finished call may
            // have just posted its callback.
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("requests still running");
    }

    /** The app's request queue (OkGoUtils' client). */
    protected static Dispatcher dispatcher() {
        try {
            // Reads the private static client so the wait covers the same dispatcher the app's
            // requests go through.
            Field field = OkGoUtils.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected void click(View root, int id) {
        View view = root.findViewById(id);
        // Turns a missing id into an assertion that names the resource.
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // Throws NullPointerException for a missing id and ClassCastException if the view is not a
        // TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown views, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons count too, as they extend TextView; views with empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, parent before children, so a group's own text comes ahead of its
                // children's.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
