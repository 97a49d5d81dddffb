/*
 * Checks the casino details screen and the map opened from it, against two casinos with three
 * promos and three jackpot rows all tied to the first one. @Before serves this data with a long
 * English description and a first level-1 jackpot value. The tests cover shown fields and
 * distance, the cut-short description, promos grouped by weekday, jackpot polling and its reaction
 * to new data, the call button, and the map row. They also cover failures and late replies, using
 * the harness's down and silent server modes.
 */
package com.android.ecasino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

public class DetailsTest extends AppHarness {
    /**
     * Longer than 80 characters, so the screen cuts it short.
     */
    static final String LONG_TEXT = "A casino in the centre of Sofia with slot machines, roulette and poker tables, open around the clock.";

    /**
     * The format slots are the first casino's English text and the first jackpot row's level1. The
     * second casino has no phone and an empty English text, and the third promo has an empty
     * English title.
     */
    static final String DATA = """
            {"all_objects": [
              {"id": 1, "name": "Палмс", "name_en": "Palms", "address": "Витоша 1", "address_en": "1 Vitosha Blvd",
               "latitude": 42.6990, "longitude": 23.3219, "phone": "+35929000001", "text": "Казино.", "text_en": "%s"},
              {"id": 2, "name": "Варна", "name_en": "Varna", "address": "Варна", "address_en": "Varna",
               "latitude": 43.2047, "longitude": 27.9105, "text": "Казино до морето.", "text_en": ""}
            ],
            "promo": [
              {"id": 1, "object_id": 1, "title": "Рулетка", "title_en": "Roulette night", "event_date": "2026-12-14",
               "event_start": "2026-12-14 20:00:00", "event_end": "2026-12-14 23:30:00"},
              {"id": 2, "object_id": 1, "title": "Покер", "title_en": "Poker", "event_date": "2026-12-07",
               "event_start": "2026-12-07 19:00:00", "event_end": "2026-12-07 22:00:00"},
              {"id": 3, "object_id": 1, "title": "Двойни точки", "title_en": "", "event_date": "2026-12-19",
               "event_start": "2026-12-19 18:00:00", "event_end": "2026-12-19 21:15:00"}
            ],
            "jackpot": [
              {"object_id": 1, "level1": "%s", "level2": "2 345.10", "level3": "456.00"},
              {"object_id": 1, "level1": "11 000.00", "level2": "3 210.50", "level3": "500.25"},
              {"object_id": 1, "level1": "10 000.00", "level2": "2 000.00", "level3": "654.30"}
            ]}""";

    @Before
    public void serveData() throws Exception {
        serve(String.format(DATA, LONG_TEXT, "12 345.67"));
    }

    /**
     * Waits for both list rows, then opens the one at the given index.
     */
    MainActivity openDetails(int row) throws Exception {
        MainActivity activity = launchWithRows(2);
        rows(activity, R.id.homeRecycler).get(row).performClick();
        idle();
        return activity;
    }

    @Test
    public void detailsShowCasinoPromotionsByWeekdayAndPolledJackpots() throws Exception {
        // The fix sits on casino 1's longitude, 0.0013° south of it: about 0.1446 km, shown as
        // "0.14 km".
        setLastKnownLocation(42.6977, 23.3219);
        MainActivity activity = openDetails(0);
        // Promos fill in only after the details reply, so the test waits until the first Monday
        // slot has text.
        waitUntil(() -> !text(activity.getWindow().getDecorView(), R.id.locDetMonText1).isEmpty());
        View screen = activity.getWindow().getDecorView();

        assertEquals("Location", title(activity));
        assertEquals(R.drawable.back_arrow, leftImage(activity));
        assertEquals("Palms", text(screen, R.id.locDetailsTitleText));
        assertEquals("1 Vitosha Blvd", text(screen, R.id.locDetailsAddress));
        assertEquals("0.14 km", text(screen, R.id.locDetailsKmText));
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.carouselView)).getChildCount());

        TextView description = activity.findViewById(R.id.locDetailsInfo);
        // The first 80 characters are followed by a clickable " More".
        assertEquals(LONG_TEXT.substring(0, 80) + " More", description.getText().toString());
        Spanned shortText = (Spanned) description.getText();
        // Calls the span's onClick directly, and expects it to replace the text with the full
        // description.
        shortText.getSpans(0, shortText.length(), ClickableSpan.class)[0].onClick(description);
        assertEquals(LONG_TEXT, description.getText().toString());

        // Times are shown as start and end in hours and minutes. The first two promos are expected
        // under Monday in server order, the third under Saturday.
        assertEquals("20:00 - 23:30", text(screen, R.id.locDetMonDate1));
        assertEquals("Roulette night", text(screen, R.id.locDetMonText1));
        assertEquals("19:00 - 22:00", text(screen, R.id.locDetMonDate2));
        assertEquals("Poker", text(screen, R.id.locDetMonText2));
        assertEquals("18:00 - 21:15", text(screen, R.id.locDetSatDate1));
        // An empty English title falls back to the local title.
        assertEquals("Двойни точки", text(screen, R.id.locDetSatText1));
        // Days without promos stay empty.
        assertEquals("", text(screen, R.id.locDetTueText1));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.locationDetailsJackpotLayout).getVisibility());
        // Level n is taken from jackpot row n: the first row's level1, the second's level2 and the
        // third's level3.
        assertEquals("12 345.67", text(screen, R.id.locDetailsJacpot1));
        assertEquals("3 210.50", text(screen, R.id.locDetailsJacpot2));
        assertEquals("654.30", text(screen, R.id.locDetailsJacpot3));
        // Changing only the served level1 must reach the screen without user action, which shows
        // that the jackpots are polled again.
        serve(String.format(DATA, LONG_TEXT, "13 000.00"));
        waitUntil(() -> text(screen, R.id.locDetailsJacpot1).equals("13 000.00"));
    }

    @Test
    public void shortDescriptionStaysWholeAndNoPhoneHidesCall() throws Exception {
        MainActivity activity = openDetails(1);

        // Short text is shown whole; with an empty English text the local one is used.
        assertEquals("Казино до морето.", text(activity.getWindow().getDecorView(), R.id.locDetailsInfo));
        assertEquals(View.GONE, activity.findViewById(R.id.locDetCall).getVisibility());
    }

    @Test
    public void callButtonStartsCallToThePhone() throws Exception {
        MainActivity activity = openDetails(0);
        TextView call = activity.findViewById(R.id.locDetCall);
        assertEquals(View.VISIBLE, call.getVisibility());

        call.performClick();

        // Robolectric records the started intent instead of starting it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // A tel: URI carrying the phone number exactly as served.
        assertEquals("tel:+35929000001", intent.getData().toString());
    }

    @Test
    public void mapRowShowsTheCasinoAloneWithItsJackpots() throws Exception {
        MainActivity activity = openDetails(0);

        activity.findViewById(R.id.locDetailsMapText).performClick();
        // The jackpot panel on the map appears once its own reply arrives.
        waitUntil(() -> activity.findViewById(R.id.mapJackpotLayout).getVisibility() == View.VISIBLE);

        assertEquals("Map", title(activity));
        assertEquals(R.drawable.back_arrow, leftImage(activity));
        ViewGroup map = activity.findViewById(R.id.map);
        // The map's first child must hold exactly one child, the single casino shown.
        assertEquals(1, ((ViewGroup) map.getChildAt(0)).getChildCount());
        assertEquals("12 345.67", text(map.getRootView(), R.id.locDetailsJacpot1));
        assertTrue(text(map.getRootView(), R.id.locDetailsJacpot2).length() > 0);
    }

    @Test
    public void jackpotPollsFailingAgainOpenNoFurtherAlert() throws Exception {
        // The list is loaded before the server goes down.
        MainActivity activity = launchWithRows(2);
        whileServerDown(() -> {
            rows(activity, R.id.homeRecycler).get(0).performClick();
            // One from the details request and one from the first jackpot poll.
            waitUntil(() -> alertsShowing() == 2);
            // Waits six seconds with the server still down; the count must stay at two, so
            // repeated poll failures open no new alert.
            Thread.sleep(6000);
            idle();
            assertEquals(2, alertsShowing());

            activity.findViewById(R.id.locDetailsMapText).performClick();
            // Opening the map adds exactly one alert, and further waiting adds none.
            waitUntil(() -> alertsShowing() == 3);
            Thread.sleep(6000);
            idle();
            assertEquals(3, alertsShowing());
        });
    }

    @Test
    public void detailsFailingAfterTheUserWentBackShowNothing() throws Exception {
        MainActivity activity = launchWithRows(2);
        // The details request hangs on the silent socket; back returns to Locations, whose own new
        // request then hangs too.
        whileServerSilent(() -> {
            rows(activity, R.id.homeRecycler).get(0).performClick();
            idle();
            activity.onBackPressed();
            idle();
        });

        // Only Locations, loading again, tells of its own failed request.
        waitUntil(() -> alertsShowing() == 1);
        // The failed details reply must not move the user off Locations.
        assertEquals("Locations", title(activity));
    }

    @Test
    public void detailsReplyAfterTheMapOpenedLeavesTheMapShown() throws Exception {
        MainActivity activity = launchWithRows(2);
        // No looper runs between the steps, so the details reply comes once the map is open.
        rows(activity, R.id.homeRecycler).get(0).performClick();
        // Applies the pending fragment change synchronously without running other looper work, so
        // the details views exist before the map row is clicked.
        activity.getFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.locDetailsMapText).performClick();
        activity.getFragmentManager().executePendingTransactions();
        // The sleep and idle then deliver the details reply, after the map is already shown.
        Thread.sleep(300);
        idle();

        // The late reply leaves the map in place.
        assertEquals("Map", title(activity));
    }
}
