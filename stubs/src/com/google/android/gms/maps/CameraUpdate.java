/*
 * Part of a plain stand-in for the Google Maps Android API, which no package registry here serves
 * and which draws with a device service that cannot run here. No tiles are drawn: each marker is a
 * tappable view showing its pin.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Either bounds with padding in pixels, or a target with a zoom level.
 */
public class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, LatLng target, float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.target = target;
        this.zoom = zoom;
    }
}
