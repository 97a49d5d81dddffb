/*
 * Shows the casino list, fetched from the server each time the view is created. The list is sorted
 * nearest-first when the activity knows the current location, and the search box filters it.
 * Fetched items are appended to the adapter's list, and that list is also handed to MainActivity.
 * Compass heading and location updates are forwarded to the adapter. Tapping an item opens its
 * details fragment on the back stack.
 */
package com.android.ecasino.ui;

import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.android.ecasino.R;
import com.android.ecasino.adapter.HomeAdapter;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.CasinoData;
import com.android.ecasino.network.ECasinoManager;
import com.android.ecasino.util.DialogUtil;
import com.android.ecasino.util.DistanceUtil;
import com.android.ecasino.util.NetworkUtil;
import com.android.ecasino.util.OrientationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseOrientationFragment {
    @Bind(R.id.homeSearchEdit)
    EditText searchEdit;
    @Bind(R.id.homeRecycler)
    RecyclerView list;

    HomeAdapter adapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void onCreateView() {
        // Starts the OrientationManager in the base class.
        super.onCreateView();

        getMainActivity().getToolbar().setTitleText(getString(R.string.locations));
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().showRightImage();

        // The request is sent only when a network is present; otherwise an alert is shown and the
        // list stays empty.
        if (NetworkUtil.isConnected(getActivity())) {
            pd.show();
            // The response arrives on the main thread after this method returns, so adapter,
            // assigned further down, is already set when the callback uses it.
            ECasinoManager.getInstance(getActivity()).getCasinos(new Callback<AllObjects>() {
                @Override
                public void onResponse(final Call<AllObjects> call, Response<AllObjects> response) {
                    // A null activity means the fragment was detached while the request ran, and
                    // the result is then dropped.
                    if (getMainActivity() != null) {
                        pd.cancel();
                        if (response.body() != null) {
                            final ArrayList<CasinoData> casinoDatas = new ArrayList<>();
                            casinoDatas.addAll(response.body().getCasinoDatas());
                            final Location currentLocation = getMainActivity().getCurrentLocation();
                            if (currentLocation != null) {
                                // Each comparison recomputes both distances to the current
                                // location. For example, a casino 0.4 away sorts before one 2.0
                                // away, whatever the server order.
                                Collections.sort(casinoDatas, new Comparator<CasinoData>() {
                                    @Override
                                    public int compare(CasinoData o1, CasinoData o2) {
                                        double distanceFirst = DistanceUtil.calculateDistanceDouble(currentLocation.getLatitude(), currentLocation.getLongitude(), o1.getLatitude(), o1.getLongitude());
                                        double distanceSecond = DistanceUtil.calculateDistanceDouble(currentLocation.getLatitude(), currentLocation.getLongitude(), o2.getLatitude(), o2.getLongitude());
                                        return Double.compare(distanceFirst, distanceSecond);
                                    }
                                });
                            }
                            // Results are appended to the list the adapter returns, and that same
                            // reference is passed to MainActivity.
                            adapter.getCasinoDatas().addAll(casinoDatas);
                            getMainActivity().setCasinoDatas(adapter.getCasinoDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllObjects> call, Throwable t) {
                    if (getActivity() != null) {
                        pd.cancel();
                        DialogUtil.showAlertDialog(getActivity(), t.getMessage());
                    }
                }
            });
        } else {
            DialogUtil.showAlertDialog(getActivity(), getString(R.string.no_active_network));
        }
        adapter = new HomeAdapter(new HomeAdapter.HomeClickListener() {
            @Override
            public void onItemClicked(CasinoData casinoData) {
                getMainActivity().showFragmentAndAddToBackstack(LocationDetailsFragment.newInstance(casinoData));
            }
        });
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This location may be null; updateLocation passes later values to the adapter.
        adapter.setCurrentLocation(getMainActivity().getCurrentLocation());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pd.cancel();
    }

    private void filter(String text) {
        // Input shorter than two characters clears the filter: "a" shows the full list, while "ab"
        // filters by "ab".
        if (text.length() > 1) {
            adapter.filter(text);
        } else {
            adapter.filter("");
        }
    }

    public void showHideSearch() {
        // searchEdit is null while the views are unbound, for example after onDestroyView.
        if (searchEdit != null) {
            if (searchEdit.getVisibility() == View.GONE) {
                searchEdit.setVisibility(View.VISIBLE);
                searchEdit.requestFocus();
                getMainActivity().showKeyboard();
            } else {
                searchEdit.setVisibility(View.GONE);
                getMainActivity().hideKeyboard();
            }
        }
    }

    @Override
    public void updateLocation() {
        // Reads the location from MainActivity rather than taking a parameter, so the adapter gets
        // whatever the activity last stored.
        adapter.setCurrentLocation(getMainActivity().getCurrentLocation());
    }

    @Override
    public void onOrientationChanged(OrientationManager orientationManager) {
        // Receives callbacks through the listener the base class registered in onCreate, and
        // passes the heading to the adapter.
        adapter.setHeading(orientationManager.getHeading());
    }
}
