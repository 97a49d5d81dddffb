package com.android.ecasino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.ecasino.network.ECasinoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkTest extends AppHarness {

    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static ProgressDialog progress() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void noNetworkShowsAlertAndMakesNoRequest() throws Exception {
        serve("{\"all_objects\": [{\"id\": 1, \"name\": \"Палмс\", \"address\": \"София\"}]}");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = launch();
        Thread.sleep(200);
        idle();

        assertEquals("No active network connection", alertMessage());
        assertNull(progress());
        assertEquals(0, rows(activity, R.id.homeRecycler).size());
    }

    @Test
    public void serverDownClosesProgressAndShowsError() throws Exception {
        whileServerDown(() -> {
            launch();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        });

        assertFalse(progress().isShowing());
        assertTrue(alertMessage().contains("127.0.0.1"));
    }

    @Test
    public void sentTokenIsRecordedAsAndroidDevice() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        ECasinoManager.getInstance(RuntimeEnvironment.getApplication()).sendToken("device-token-1", new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                answered.set(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
        waitUntil(answered::get);

        Map<String, String> device = server.getDevices().get(server.getDevices().size() - 1);
        assertEquals("device-token-1", device.get("dev_id"));
        assertEquals("Android", device.get("platform"));
    }
}
