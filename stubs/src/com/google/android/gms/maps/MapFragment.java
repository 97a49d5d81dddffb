/*
 * Part of a plain stand-in for the Google Maps Android API, which no package registry here serves
 * and which draws with a device service that cannot run here. No tiles are drawn: each marker is a
 * tappable view showing its pin.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Hands its GoogleMap to the waiting callback once its view exists.
 */
public class MapFragment extends Fragment {

    private GoogleMap map;
    private OnMapReadyCallback callback;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        this.callback = callback;
        if (map != null) {
            callback.onMapReady(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout markers = new LinearLayout(getActivity());
        markers.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(markers);
        return markers;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onMapReady(map);
        }
    }
}
