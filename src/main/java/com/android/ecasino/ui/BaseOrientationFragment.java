/*
 * Builds an OrientationManager from the activity's sensor and location services and registers the
 * fragment as its listener in onCreate. The manager is started when the view is created and
 * stopped when the view is destroyed. The listener and updateLocation bodies do nothing here;
 * HomeFragment overrides both.
 */
package com.android.ecasino.ui;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;

import com.android.ecasino.util.OrientationManager;

/**
 * Base fragment
 */
public class BaseOrientationFragment extends BaseFragment implements OrientationManager.OnChangedListener {

    protected SensorManager sensorManager;
    protected LocationManager locationManager;
    protected OrientationManager orientationManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Created once per fragment in onCreate, so it outlives view recreation, while start and
        // stop follow the view lifecycle.
        orientationManager = new OrientationManager(sensorManager, locationManager);
        orientationManager.addOnChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orientationManager.stop();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreateView() {
        orientationManager.start();
    }

    @Override
    public void onOrientationChanged(OrientationManager orientationManager) {

    }

    public void updateLocation(){

    }
}
