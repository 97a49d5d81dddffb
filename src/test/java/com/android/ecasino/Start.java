package com.android.ecasino;

import android.view.View;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as the README says: the casino server stand-in with its sample data, a device
 * whose last GPS fix is in the centre of Sofia, and MainActivity; then prints the first screen.
 */
public class Start extends AppHarness {
    @Test
    public void start() throws Exception {
        serve(new String(Files.readAllBytes(Paths.get("stubs/server/casinos.json")), StandardCharsets.UTF_8));
        setLastKnownLocation(42.6977, 23.3219);
        MainActivity activity = launch();
        waitUntil(() -> rows(activity, R.id.homeRecycler).size() > 0);
        System.out.println("== " + title(activity) + " ==");
        for (View row : rows(activity, R.id.homeRecycler)) {
            System.out.println(text(row, R.id.homeRowTitle) + " | " + text(row, R.id.homeRowAddress)
                    + " | " + text(row, R.id.homeRowKmText) + " km");
        }
    }
}
