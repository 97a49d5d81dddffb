/*
 * Part of a plain stand-in for the Google Maps Android API, which no package registry here serves
 * and which draws with a device service that cannot run here. No tiles are drawn: each marker is a
 * tappable view showing its pin.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding, null, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(null, 0, target, zoom);
    }
}
