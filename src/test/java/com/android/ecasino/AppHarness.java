/*
 * Provides one CasinoServer and one temporary JSON file, both static and so shared by all tests in
 * the JVM, created in the first test's @Before. Tests rewrite the file with serve(). Because the
 * server's later replies follow those changes, one test can alter the data mid-run. After each
 * test the activity is driven through teardown and the main looper is drained. The helpers launch
 * the activity, pump the looper until a condition holds, stop the server or leave it silent around
 * some steps, set the GPS fix, and read toolbar text, images, dialogs and list rows.
 */
package com.android.ecasino;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import casinoserver.CasinoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs MainActivity under Robolectric against the casino server stand-in, which serves the data
 * that each test writes with serve().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Static because JUnit makes a new instance for each test, while the server must outlive them.
     */
    static CasinoServer server;
    static Path data;

    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // JUnit runs this superclass @Before ahead of a subclass's own, so the file exists by the
        // time a subclass calls serve.
        if (server == null) {
            data = Files.createTempFile("casinos", ".json");
            // The file holds valid empty JSON before the server starts.
            serve("{}");
            // Port 0; the port actually used is read back from getUrl by port().
            server = new CasinoServer(data, 0);
            // Set before any activity is launched in these tests.
            System.setProperty("ecasino.server.url", server.getUrl());
        }
    }

    @After
    public void finishActivity() {
        if (controller != null) {
            // Runs the full lifecycle in order, so onDestroy removes the location listener.
            controller.pause().stop().destroy();
            // Drains work posted during teardown so it does not run inside the next test.
            idle();
        }
    }

    protected static void serve(String json) throws Exception {
        // Replaces the whole file; the server's later replies reflect the new content.
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
    }

    protected static void setLastKnownLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Given a time because OrientationManager evaluates the magnetic field at the fix's time.
        location.setTime(System.currentTimeMillis());
        // getLastKnownLocation then returns this fix; MainActivity reads it in onCreate, so set it
        // before launch.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Unlike Runnable, steps may throw checked exceptions.
     */
    interface Steps {
        void run() throws Exception;
    }

    static int port() {
        return URI.create(server.getUrl()).getPort();
    }

    /** Stops the server for the steps, then starts it again on its port. */
    protected static void whileServerDown(Steps steps) throws Exception {
        // Saved before stopping, so the restart reuses the port and the URL in the system property
        // stays valid.
        int port = port();
        server.stop();
        try {
            steps.run();
        } finally {
            // In finally, so a failed assertion in the steps still leaves a running server on the
            // same data file for later tests.
            server = new CasinoServer(data, port);
        }
    }

    /** Runs the steps against a server that takes requests and never answers, then lets them fail. */
    protected static void whileServerSilent(Steps steps) throws Exception {
        int port = port();
        whileServerDown(() -> {
            // The socket accepts connections into its backlog of 10 but never reads or answers, so
            // requests hang.
            try (ServerSocket silent = new ServerSocket(port, 10, InetAddress.getLoopbackAddress())) {
                // Closing the socket at the end of the try fails the hanging requests and frees
                // the port before whileServerDown restarts the server on it.
                steps.run();
            }
            // Gives the network threads time to see the failure; idle then delivers their
            // callbacks on the main looper.
            Thread.sleep(300);
            idle();
        });
    }

    protected MainActivity launch() {
        // setup drives the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Launches MainActivity and waits until Locations lists this many casinos. */
    protected MainActivity launchWithRows(int count) throws InterruptedException {
        MainActivity activity = launch();
        // The list fills only after the asynchronous server reply, so the harness waits for it.
        waitUntil(() -> rows(activity, R.id.homeRecycler).size() == count);
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where Retrofit's callbacks arrive, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        // Drains the looper once before the first check, so work already posted counts.
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Sleeping lets background threads, such as HTTP calls, progress between looper
            // passes.
            Thread.sleep(10);
            idle();
        }
    }

    /** The alerts, progress included, that are open now. */
    protected static long alertsShowing() {
        // getShownDialogs also keeps dismissed dialogs, so isShowing filters them out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String title(MainActivity activity) {
        return text(activity.getToolbar(), R.id.toolbarTitle);
    }

    /** The drawable resource that the toolbar's left image shows. */
    protected static int leftImage(MainActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.toolbarLeftImage)).getDrawable()).getCreatedFromResId();
    }

    /** The rows that the list with this id shows. */
    protected static List<View> rows(MainActivity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Only the child views attached to the list are counted, which are the laid-out rows, not
        // the adapter's full item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
