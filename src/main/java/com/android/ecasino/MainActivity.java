/*
 * Hosts every screen in one fragment container under a shared toolbar, and keeps the state those
 * screens read through its getters: the current GPS fix and the last casino list handed to
 * setCasinoDatas. onCreate wires the toolbar back to this activity, starts GPS updates unless the
 * saved preference turns them off, and shows HomeFragment on a first start. Navigation either
 * clears the back stack (showFragment) or pushes onto it (showFragmentAndAddToBackstack). The
 * toolbar's left button and the back key both pop that stack while it has entries. Each new fix is
 * stored first and then passed to the shown fragment when it is a BaseOrientationFragment.
 */
package com.android.ecasino;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import com.android.ecasino.data.CasinoData;
import com.android.ecasino.interfaces.Constants;
import com.android.ecasino.ui.BaseOrientationFragment;
import com.android.ecasino.ui.HomeFragment;
import com.android.ecasino.ui.MenuFragment;
import com.android.ecasino.views.TitleToolbar;

import java.util.ArrayList;

/**
 * The only activity: holds the toolbar and one fragment container, keeps the current location and
 * the last loaded casinos, and hands each new fix to the shown screen.
 */
public class MainActivity extends Activity implements TitleToolbar.InteractionListener, LocationListener {

    /**
     * Minimum time between GPS updates, in milliseconds.
     */
    private static final long LOCATION_MIN_TIME = 5000;
    /**
     * Minimum movement between GPS updates, in metres.
     */
    private static final float LOCATION_MIN_DISTANCE = 10;

    private TitleToolbar toolbar;
    private LocationManager locationManager;
    private Location currentLocation;
    /**
     * Starts as an empty list rather than null, so a screen that reads it before any load sees no
     * casinos.
     */
    private ArrayList<CasinoData> casinoDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The default is true, so GPS stays on unless the preference was saved as false.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Constants.PREF_GPS, true)) {
            enableLocationUpdates();
        }
        // Home is added only on a first start; after a recreation the fragment manager restores
        // the saved screens, and replacing them would drop the user's place.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters this listener before destruction, so the LocationManager stops calling into
        // a destroyed activity.
        cancelLocationUpdates();
        super.onDestroy();
    }

    public TitleToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Null until a last known fix or a first update arrives.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public ArrayList<CasinoData> getCasinoDatas() {
        return casinoDatas;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it are seen here
     * too.
     */
    public void setCasinoDatas(ArrayList<CasinoData> casinoDatas) {
        this.casinoDatas = casinoDatas;
    }

    /**
     * Replaces the shown fragment and clears the back stack.
     */
    public void showFragment(Fragment fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and it does so
        // synchronously, before the replace below is committed, so the new fragment becomes the
        // only screen.
        getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /**
     * Back returns to the screen this one replaced.
     */
    public void showFragmentAndAddToBackstack(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null).commit();
    }

    public void removeLastFragment() {
        getFragmentManager().popBackStack();
    }

    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Any view in the window gives the token; the toolbar is always present.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    public void enableLocationUpdates() {
        // Seeds the fix only when none is held yet, so an update already received is not
        // overwritten by an older cached fix.
        if (currentLocation == null) {
            currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_MIN_TIME,
                LOCATION_MIN_DISTANCE, this);
    }

    public void cancelLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    private Fragment getShownFragment() {
        return getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Override
    public void onLeftClicked() {
        // With a pushed screen the left button acts as back; otherwise it pushes the menu, so a
        // second tap closes the menu again.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            removeLastFragment();
        } else {
            showFragmentAndAddToBackstack(MenuFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            removeLastFragment();
        } else {
            // With an empty stack the default handling runs, which finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onHomeClicked() {
        // Only Home has a search; on other screens the home button does nothing.
        if (getShownFragment() instanceof HomeFragment) {
            ((HomeFragment) getShownFragment()).showHideSearch();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before the fragment is told, so getCurrentLocation already returns this fix while
        // updateLocation runs.
        currentLocation = location;
        if (getShownFragment() instanceof BaseOrientationFragment) {
            ((BaseOrientationFragment) getShownFragment()).updateLocation();
        }
    }

    /**
     * Required by LocationListener; provider and status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
