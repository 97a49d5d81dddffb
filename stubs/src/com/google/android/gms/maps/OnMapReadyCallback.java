/*
 * Part of a plain stand-in for the Google Maps Android API, which no package registry here serves
 * and which draws with a device service that cannot run here. No tiles are drawn: each marker is a
 * tappable view showing its pin.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
