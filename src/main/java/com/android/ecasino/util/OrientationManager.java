/*
 * Turns rotation-vector sensor events into a compass heading in degrees, adjusted by magnetic
 * declination when a GPS fix is known. start registers for events at UI rate, and stop unregisters
 * them. Each event overwrites the heading and then calls every listener in the order it was added,
 * passing this manager so the listener reads getHeading. Listeners are only ever added, never
 * removed.
 */
package com.android.ecasino.util;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device heading in degrees from the rotation-vector sensor, corrected to true north
 * with the magnetic declination at the last known location when there is one.
 */
public class OrientationManager implements SensorEventListener {

    public interface OnChangedListener {
        void onOrientationChanged(OrientationManager orientationManager);
    }

    private final SensorManager sensorManager;
    private final LocationManager locationManager;
    private final List<OnChangedListener> listeners = new ArrayList<>();
    /**
     * Sixteen floats, so getRotationMatrixFromVector fills a 4×4 matrix, which getOrientation also
     * accepts.
     */
    private final float[] rotationMatrix = new float[16];
    private final float[] orientation = new float[3];
    /**
     * Zero until the first sensor event.
     */
    private float heading;

    public OrientationManager(SensorManager sensorManager, LocationManager locationManager) {
        this.sensorManager = sensorManager;
        this.locationManager = locationManager;
    }

    public void addOnChangedListener(OnChangedListener listener) {
        listeners.add(listener);
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public float getHeading() {
        return heading;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, from -π to π, so the heading starts out
        // between -180 and 180 degrees and may move slightly past that once declination is added.
        heading = (float) Math.toDegrees(orientation[0]);
        // Read afresh from the LocationManager on each event, independent of the fix that
        // MainActivity holds.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Declination is positive east of true north, so adding it turns the magnetic heading
            // into a true one; the field model is evaluated at the fix's own time.
            heading += new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                    (float) location.getAltitude(), location.getTime()).getDeclination();
        }
        for (OnChangedListener listener : listeners) {
            listener.onOrientationChanged(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
