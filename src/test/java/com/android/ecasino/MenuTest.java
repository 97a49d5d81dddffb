package com.android.ecasino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

public class MenuTest extends AppHarness {
    static final String TODAY = LocalDate.now().toString();

    static final String DATA = """
            {"all_objects": [
              {"id": 1, "group_id": 1, "jackpot_promo": 1, "name": "Палмс", "name_en": "Palms", "address": "София",
               "latitude": 42.69, "longitude": 23.32, "text": "Казино."},
              {"id": 2, "group_id": 2, "jackpot_promo": 0, "name": "Елдорадо", "name_en": "Eldorado", "address": "Пловдив",
               "latitude": 42.14, "longitude": 24.75, "text": "Казино."},
              {"id": 3, "group_id": 7, "jackpot_promo": 1, "name": "Варна", "name_en": "Varna", "address": "Варна",
               "latitude": 43.20, "longitude": 27.91, "text": "Казино."}
            ],
            "promo": [
              {"id": 1, "object_id": 2, "title": "Турнир", "title_en": "Tournament", "event_date": "%1$s",
               "event_start": "%1$s 19:00:00", "event_end": "%1$s 23:45:00"},
              {"id": 2, "object_id": 1, "title": "Минала", "title_en": "Past", "event_date": "2020-01-01",
               "event_start": "2020-01-01 19:00:00", "event_end": "2020-01-01 23:00:00"}
            ],
            "news": [
              {"id": 1, "subject": "Стара", "subject_en": "Old news", "news": "Старо.", "news_en": "Old.", "cdate": "2026-01-05 10:00:00"},
              {"id": 2, "subject": "Нова", "subject_en": "Latest news", "news": "Ново.", "news_en": "New.", "cdate": "2026-11-20 08:30:00"},
              {"id": 3, "subject": "Средна", "subject_en": "Middle news", "news": "Средно.", "news_en": "", "cdate": "2026-06-01 12:00:00"}
            ]}""";

    @Before
    public void serveData() throws Exception {
        serve(String.format(DATA, TODAY));
    }

    static void openMenuItem(MainActivity activity, int item) {
        activity.findViewById(R.id.toolbarLeftImage).performClick();
        idle();
        activity.findViewById(item).performClick();
        idle();
    }


    @Test
    public void menuFillsTheScreenAndEachItemOpensItsScreen() throws Exception {
        MainActivity activity = launchWithRows(3);
        activity.findViewById(R.id.toolbarLeftImage).performClick();
        idle();
        assertEquals(View.GONE, activity.getToolbar().getVisibility());
        activity.findViewById(R.id.menuClose).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.getToolbar().getVisibility());
        assertEquals("Locations", title(activity));

        int[] items = {R.id.menuNews, R.id.menuSettings, R.id.menuPromotions, R.id.menuTerms, R.id.menuAbout,
                R.id.menuMap, R.id.menuLocations};
        List<String> titles = List.of("News", "Settings", "Promotions", "Terms", "About us", "Map", "Locations");
        for (int i = 0; i < items.length; i++) {
            openMenuItem(activity, items[i]);
            assertEquals(titles.get(i), title(activity));
            assertEquals(View.VISIBLE, activity.getToolbar().getVisibility());
            assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void mapShowsEveryCasinoWithItsPinAndMarkerOpensDetails() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuMap);

        ViewGroup markers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
        assertEquals(3, markers.getChildCount());
        int[] pins = {R.drawable.pin_palms, R.drawable.pin_eldorado_pasive, R.drawable.pin_casino};
        for (int i = 0; i < pins.length; i++) {
            assertEquals(pins[i], shadowOf(((ImageView) markers.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }

        // A turn of the screen makes the activity again, and the map with it.
        controller.recreate();
        activity = controller.get();
        assertEquals("Map", title(activity));
        markers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
        markers.getChildAt(1).performClick();
        idle();
        assertEquals("Location", title(activity));
        assertEquals("Eldorado", text(activity.getWindow().getDecorView(), R.id.locDetailsTitleText));
    }

    @Test
    public void newsNewestFirst() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuNews);
        waitUntil(() -> rows(activity, R.id.newsRecycler).size() == 3);

        List<View> rows = rows(activity, R.id.newsRecycler);
        assertEquals("Latest news", text(rows.get(0), R.id.newsRowSubject));
        assertEquals("2026-11-20 08:30:00", text(rows.get(0), R.id.newsRowDate));
        assertEquals("New.", text(rows.get(0), R.id.newsRowText));
        assertEquals("Middle news", text(rows.get(1), R.id.newsRowSubject));
        assertEquals("Средно.", text(rows.get(1), R.id.newsRowText));
        assertEquals("Old news", text(rows.get(2), R.id.newsRowSubject));
    }

    @Test
    public void todaysPromotionsOpenTheirCasino() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuPromotions);
        waitUntil(() -> rows(activity, R.id.promoRecycler).size() > 0);

        List<View> rows = rows(activity, R.id.promoRecycler);
        assertEquals(1, rows.size());
        assertEquals("Елдорадо", text(rows.get(0), R.id.promoRowTitle));
        assertEquals(TODAY + " 19:00 - 23:45 Tournament", text(rows.get(0), R.id.promoRowEvents));

        rows.get(0).performClick();
        waitUntil(() -> title(activity).equals("Location"));
        assertEquals("Eldorado", text(activity.getWindow().getDecorView(), R.id.locDetailsTitleText));
    }

    @Test
    public void promotionsFailingAfterTheUserLeftShowNothing() throws Exception {
        MainActivity activity = launchWithRows(3);
        whileServerSilent(() -> {
            openMenuItem(activity, R.id.menuPromotions);
            openMenuItem(activity, R.id.menuMap);
        });

        assertEquals("Map", title(activity));
        assertEquals(0, alertsShowing());
    }

    @Test
    public void settingsAreSavedAtOnceAndGpsSwitchesLocationUpdates() throws Exception {
        MainActivity activity = launchWithRows(3);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        openMenuItem(activity, R.id.menuSettings);
        int[] boxes = {R.id.settingsNotificationsCheckbox, R.id.settingsGpsCheckbox, R.id.settingsNewsCheckbox,
                R.id.settingsActivePromosCheckbox};
        for (int box : boxes) {
            assertTrue(((CheckBox) activity.findViewById(box)).isChecked());
        }
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(activity));

        activity.findViewById(R.id.settingsGpsCheckbox).performClick();
        activity.findViewById(R.id.settingsNewsCheckbox).performClick();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(activity));

        controller.pause().stop().destroy();
        MainActivity again = launch();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(again));
        openMenuItem(again, R.id.menuSettings);
        boolean[] expected = {true, false, false, true};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(expected[i], ((CheckBox) again.findViewById(boxes[i])).isChecked());
        }
        again.findViewById(R.id.settingsGpsCheckbox).performClick();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(again));
    }

    @Test
    public void termsAndAboutLoadEnglishPagesWithJavaScript() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuTerms);
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("http://portal.example/export/terms?lang=en", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        controller.recreate();
        activity = controller.get();
        assertEquals("Terms", title(activity));
        assertEquals("http://portal.example/export/terms?lang=en",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        openMenuItem(activity, R.id.menuAbout);
        assertEquals("http://portal.example/export/aboutus?lang=en",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "bg")
    public void termsLoadBulgarianPageOnBulgarianDevice() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuTerms);
        assertEquals("http://portal.example/export/terms?lang=bg",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void shareStartsChooserWithTextAndPackageName() throws Exception {
        MainActivity activity = launchWithRows(3);
        openMenuItem(activity, R.id.menuShare);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_text) + "com.android.ecasino",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toolbarBackAndSystemBackReturnToLocations() throws Exception {
        MainActivity activity = launchWithRows(3);
        rows(activity, R.id.homeRecycler).get(0).performClick();
        idle();
        assertEquals(R.drawable.back_arrow, leftImage(activity));

        activity.findViewById(R.id.toolbarLeftImage).performClick();
        idle();
        assertEquals("Locations", title(activity));
        assertEquals(R.drawable.menu, leftImage(activity));

        waitUntil(() -> rows(activity, R.id.homeRecycler).size() == 3);
        rows(activity, R.id.homeRecycler).get(1).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertEquals("Locations", title(activity));
        assertEquals(R.drawable.menu, leftImage(activity));
    }
}
