/*
 * Checks the Locations list against three casinos served in a fixed order. With no fix the list
 * keeps server order and shows no distances. With a fix it sorts nearest first, shows kilometres
 * and colours rows under half a kilometre green. Other tests cover a fix that arrives later,
 * arrows driven by a rotation-vector sensor the tests add to the device, search filtering with the
 * keyboard, and a Bulgarian locale. Each test runs against the harness's shared server, whose data
 * @Before replaces.
 */
package com.android.ecasino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

public class LocationsTest extends AppHarness {
    /**
     * The user's position, used both as the last known fix and as a simulated update.
     */
    static final double USER_LAT = 42.6977;
    static final double USER_LON = 23.3219;

    /** In server order: far (11 km), near (0.14 km), middle (2.5 km, from its map link only). */
    static final String CASINOS = """
            {"all_objects": [
              {"id": 1, "name": "Далечно", "name_en": "Far Casino", "address": "Север", "address_en": "North Road",
               "latitude": 42.80, "longitude": 23.3219, "text": "Далеч.", "text_en": "Far away."},
              {"id": 2, "name": "Близко", "name_en": "Near Casino", "address": "Център", "address_en": "Centre Square",
               "latitude": 42.6990, "longitude": 23.3219, "text": "Близо.", "text_en": "Close by."},
              {"id": 3, "name": "Средно", "name_en": "", "address": "Улица", "address_en": "",
               "wikimapia_url": "http://wikimapia.org/#lat=42.7200&lon=23.3219&z=12", "text": "Средно."}
            ]}""";

    @Before
    public void serveCasinos() throws Exception {
        serve(CASINOS);
    }

    /**
     * Row titles in the order the list shows them.
     */
    static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity, R.id.homeRecycler)) {
            names.add(text(row, R.id.homeRowTitle));
        }
        return names;
    }

    @Test
    public void opensOnLocationsListingEveryCasinoInAlternatingGrey() throws Exception {
        MainActivity activity = launchWithRows(3);

        assertEquals("Locations", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbarHomeImage).getVisibility());
        // With no fix the server order is kept; the third row shows its local name because its
        // English name is empty.
        assertEquals(List.of("Far Casino", "Near Casino", "Средно"), names(activity));
        List<View> rows = rows(activity, R.id.homeRecycler);
        assertEquals("North Road", text(rows.get(0), R.id.homeRowAddress));
        // Row backgrounds alternate by position: even rows take the first grey, odd rows the
        // second.
        int[] greys = {activity.getColor(R.color.colorGrayOne), activity.getColor(R.color.colorGrayTwo)};
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(greys[i % 2], ((ColorDrawable) rows.get(i).getBackground()).getColor());
            assertEquals(Color.WHITE, ((TextView) rows.get(i).findViewById(R.id.homeRowTitle)).getCurrentTextColor());
            // With no fix the distance field stays empty.
            assertEquals("", text(rows.get(i), R.id.homeRowKmText));
        }
    }

    @Test
    public void knownFixSortsNearestFirstWithDistanceAndGreenUnderHalfKm() throws Exception {
        // Set before launch so that onCreate's last-known lookup finds it.
        setLastKnownLocation(USER_LAT, USER_LON);
        MainActivity activity = launchWithRows(3);

        assertEquals(List.of("Near Casino", "Средно", "Far Casino"), names(activity));
        List<View> rows = rows(activity, R.id.homeRecycler);
        // Along one meridian: 0.0013° gives 0.1446 km, shown as 0.14; 0.0223° gives 2.4797, shown
        // as 2.48; 0.1023° gives 11.375, shown as 11.38.
        assertEquals("0.14", text(rows.get(0), R.id.homeRowKmText));
        assertEquals("2.48", text(rows.get(1), R.id.homeRowKmText));
        assertEquals("11.38", text(rows.get(2), R.id.homeRowKmText));
        // Only the row under 0.5 km has a green title and address.
        assertEquals(Color.GREEN, ((TextView) rows.get(0).findViewById(R.id.homeRowTitle)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) rows.get(0).findViewById(R.id.homeRowAddress)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) rows.get(1).findViewById(R.id.homeRowTitle)).getCurrentTextColor());
    }

    @Test
    public void newFixBecomesCurrentAndUpdatesDistances() throws Exception {
        // Launched without a fix, so the list is in server order.
        MainActivity activity = launchWithRows(3);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(USER_LAT);
        fix.setLongitude(USER_LON);

        // The fix reaches the registered listener, MainActivity.onLocationChanged.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        assertEquals(USER_LAT, activity.getCurrentLocation().getLatitude(), 1e-9);
        // Row 0 is still the far casino, so a new fix updates the distances without re-sorting the
        // list.
        assertEquals("11.38", text(rows(activity, R.id.homeRecycler).get(0), R.id.homeRowKmText));
    }

    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Gives the device a rotation-vector sensor, so that screens get a heading. */
    static Sensor addRotationSensor() {
        // The device gets a rotation-vector sensor, which the Robolectric shadow does not provide
        // on its own.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors()).addSensor(rotation);
        return rotation;
    }

    /** A turn of the device by 90 degrees about the vertical axis, as a rotation vector. */
    static void turnEast(Sensor rotation) {
        // Components (x, y, z, w) of a 90° rotation about the z axis; the test expects it to give
        // a heading of 90 degrees plus declination.
        float[] east = {0, 0, (float) -Math.sin(Math.PI / 4), (float) Math.cos(Math.PI / 4)};
        // Listeners run during this call, so the rotation can be checked without idling.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, east).build());
    }

    @Test
    public void arrowsTurnToBearingMinusHeading() throws Exception {
        Sensor rotation = addRotationSensor();
        setLastKnownLocation(USER_LAT, USER_LON);
        MainActivity activity = launchWithRows(3);
        View farArrow = rows(activity, R.id.homeRecycler).get(2).findViewById(R.id.homeRowArrow);
        // Read before any sensor event, while the heading is still zero, so this is the bare
        // bearing.
        float bearing = farArrow.getRotation();
        // Computes the declination as OrientationManager does: altitude 0, since the fix has none
        // set, and the fix's own time.
        float declination = new GeomagneticField((float) USER_LAT, (float) USER_LON, 0,
                activity.getCurrentLocation().getTime()).getDeclination();

        turnEast(rotation);

        // The arrow turns to the bearing minus the heading, which is 90 plus the declination.
        assertEquals(bearing - 90 - declination, farArrow.getRotation(), 0.01);

        rows(activity, R.id.homeRecycler).get(2).performClick();
        idle();
        View detailsArrow = activity.findViewById(R.id.locDetArrow);
        // The details arrow starts at the bare bearing and takes the heading only from the next
        // sensor event.
        assertEquals(bearing, detailsArrow.getRotation(), 0.01);
        turnEast(rotation);
        assertEquals(bearing - 90 - declination, detailsArrow.getRotation(), 0.01);
    }

    @Test
    public void reusedRowArrowTurnsForTheCasinoItNowShows() throws Exception {
        // One casino due north of the user and one due east.
        serve("""
                {"all_objects": [
                  {"id": 1, "name": "Север", "name_en": "North", "address": "А", "latitude": 42.71, "longitude": 23.3219},
                  {"id": 2, "name": "Изток", "name_en": "East", "address": "Б", "latitude": 42.6977, "longitude": 23.34}
                ]}""");
        Sensor rotation = addRotationSensor();
        setLastKnownLocation(USER_LAT, USER_LON);
        MainActivity activity = launchWithRows(2);
        EditText search = activity.findViewById(R.id.homeSearchEdit);
        // The same row view is kept while filtering binds it to another casino.
        View firstArrow = rows(activity, R.id.homeRecycler).get(0).findViewById(R.id.homeRowArrow);
        turnEast(rotation);

        // Filtering binds the first row again, each time to another casino.
        search.setText("east");
        // A new sensor event with the same heading must leave the arrow unchanged; if the row
        // still turned by the previous casino's bearing, it would jump.
        float east = firstArrow.getRotation();
        turnEast(rotation);
        assertEquals(east, firstArrow.getRotation(), 0.01);
        search.setText("north");
        float north = firstArrow.getRotation();
        turnEast(rotation);
        assertEquals(north, firstArrow.getRotation(), 0.01);
    }

    @Test
    public void searchShowsFieldAndKeyboardAndFiltersByNameOrAddress() throws Exception {
        MainActivity activity = launchWithRows(3);
        EditText search = activity.findViewById(R.id.homeSearchEdit);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertEquals(View.GONE, search.getVisibility());
        controller.pause().resume();

        activity.findViewById(R.id.toolbarHomeImage).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        // Opening the search also shows the soft keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Matching ignores case.
        search.setText("nEAR");
        assertEquals(List.of("Near Casino"), names(activity));
        // Matches on the English address as well as the name.
        search.setText("square");
        assertEquals(List.of("Near Casino"), names(activity));
        // Local-language text matches too, again regardless of case.
        search.setText("ул");
        assertEquals(List.of("Средно"), names(activity));
        search.setText("n");
        assertEquals(3, names(activity).size());

        // A second tap hides both the field and the keyboard.
        activity.findViewById(R.id.toolbarHomeImage).performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    @Config(qualifiers = "bg")
    public void bulgarianDeviceShowsBulgarianText() throws Exception {
        MainActivity activity = launchWithRows(3);

        // On a Bulgarian device the local names and addresses are shown, still in server order.
        assertEquals(List.of("Далечно", "Близко", "Средно"), names(activity));
        assertEquals("Север", text(rows(activity, R.id.homeRecycler).get(0), R.id.homeRowAddress));
    }
}
