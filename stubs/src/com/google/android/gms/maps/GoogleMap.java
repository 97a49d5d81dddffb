/*
 * Part of a plain stand-in for the Google Maps Android API, which no package registry here serves
 * and which draws with a device service that cannot run here. No tiles are drawn: each marker is a
 * tappable view showing its pin.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final ViewGroup markerViews;
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(ViewGroup markerViews) {
        this.markerViews = markerViews;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition());
        ImageView pin = new ImageView(markerViews.getContext());
        pin.setImageResource(options.getIcon().getResourceId());
        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        markerViews.addView(pin);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
    }
}
