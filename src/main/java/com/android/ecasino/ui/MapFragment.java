/*
 * Shows casinos as map pins and, for a single casino, keeps its jackpot amounts up to date.
 * newInstance packs the casino list and the single-item flag into the arguments. onCreateView
 * reads them, sets the toolbar, puts a Google map in a child fragment and asks for the map without
 * waiting; when online in single mode it also starts a timer that requests jackpots every five
 * seconds. onMapReady adds one marker per casino and moves the camera. onDestroyView removes the
 * child map, puts the menu icon back and cancels the timer; the progress dialog pd, the casino
 * list and the timer are shared across these steps.
 */
package com.android.ecasino.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ecasino.R;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.CasinoData;
import com.android.ecasino.data.Jackpot;
import com.android.ecasino.network.ECasinoManager;
import com.android.ecasino.util.DialogUtil;
import com.android.ecasino.util.NetworkUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {

	/**
	 * Bundle keys written by newInstance and read back in onCreateView.
	 */
	public static final String ARG_CASINO_DATA = "ARG_CASINO_DATA";
	public static final String ARG_SINGLE_ITEM = "ARG_SINGLE_ITEM";

	private ArrayList<CasinoData> mCasinoDatas;

	private GoogleMap googleMap;
	private boolean singleItem;

	/**
	 * Created in onCreateView in single mode only; cancelled by an empty reply or in
	 * onDestroyView.
	 */
	private Timer jackpotTimer;
	/**
	 * Last alert opened by a failed poll; null until the first failure.
	 */
	private AlertDialog jackpotAlert;
	/**
	 * Poll period in milliseconds, 5000, used together with a first delay of 0.
	 */
	private static final int TIME_FOR_REFRESH = 5 * 1000;

	/**
	 * These four fields are filled by the generated view binder before onCreateView runs.
	 */
	@Bind(R.id.locDetailsJacpot1)
	TextView jackpot1;

	@Bind(R.id.locDetailsJacpot2)
	TextView jackpot2;

	@Bind(R.id.locDetailsJacpot3)
	TextView jackpot3;

	@Bind(R.id.mapJackpotLayout)
	ScrollView jackpotLayout;

	/**
	 * A null list is allowed here: onCreateView then falls back to an empty list.
	 */
	public static MapFragment newInstance(ArrayList<CasinoData> casinoData,
			boolean singleItem) {
		MapFragment f = new MapFragment();

		Bundle b = new Bundle();
		b.putSerializable(ARG_CASINO_DATA, casinoData);
		b.putBoolean(ARG_SINGLE_ITEM, singleItem);
		f.setArguments(b);
		return f;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.map_fragment;
	}

	@Override
	protected void onCreateView() {
		singleItem = getArguments().getBoolean(ARG_SINGLE_ITEM);

		getMainActivity().getToolbar().setTitleText(getString(R.string.map));
		getMainActivity().getToolbar().setVisibility(View.VISIBLE);
		// Back arrow only in single mode; onDestroyView swaps it back to the menu icon.
		if (singleItem) {
			getMainActivity().getToolbar().setLeftImage(R.drawable.back_arrow);
		}
		getMainActivity().getToolbar().hideRightImage();

		// Null becomes an empty list, so onMapReady adds no markers and leaves the camera in list
		// mode alone.
		mCasinoDatas = (ArrayList<CasinoData>) getArguments().get(
				ARG_CASINO_DATA);
		if (mCasinoDatas == null) {
			mCasinoDatas = new ArrayList<CasinoData>();
		}

		com.google.android.gms.maps.MapFragment fragment = com.google.android.gms.maps.MapFragment.newInstance();
		// Use the child fragment manager if you're in a Fragment.
		// Otherwise, just use getFragmentManager().
		getChildFragmentManager().beginTransaction().replace(R.id.map, fragment)
				.commit();
		// onMapReady runs later, once the map has loaded, with this fragment as the callback.
		fragment.getMapAsync(this);

		if (NetworkUtil.isConnected(getActivity())) {
			if (singleItem) {
				// Cancelled by the first poll reply or by onMapReady, whichever comes first.
				pd.show();

				// Stops an earlier timer, so only one polling loop runs for this fragment.
				if (jackpotTimer != null) {
					jackpotTimer.cancel();
				}
				jackpotTimer = new Timer();

				// Runs at once, then every 5000 ms, and each run sends one request for the first
				// casino's id, so single mode needs at least one casino in the list.
				jackpotTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						ECasinoManager.getInstance(getActivity()).getJackpot(
								new Callback<AllObjects>() {

									@Override
									public void onResponse(
											Call<AllObjects> call,
											Response<AllObjects> response) {
										// The reply can arrive after the fragment has left its
										// activity; then no view or dialog is touched.
										if (getMainActivity() != null) {
											pd.cancel();

											// A missing body or an empty jackpot list stops
											// polling for good; only a non-empty list updates the
											// views.
											if (response != null
													&& response.body() != null
													&& response.body()
															.getJackpotDatas()
															.size() > 0) {
												initJackpot(response.body()
														.getJackpotDatas());
											} else {
												jackpotTimer.cancel();
											}
										}
									}

									@Override
									public void onFailure(Call<AllObjects> call,
											Throwable t) {
										if (getActivity() != null) {
											pd.cancel();
											// While the last poll's alert is open, a new failure
											// opens none.
											if (jackpotAlert == null || !jackpotAlert.isShowing()) {
												jackpotAlert = DialogUtil.showAlertDialog(
														getActivity(),
														t.getMessage());
											}
										}
									}
								}, mCasinoDatas.get(0).getId());
					}
				}, 0, TIME_FOR_REFRESH);
			}
		} else {
			DialogUtil.showAlertDialog(getActivity(),
					getString(R.string.no_active_network));
		}
	}

	private void initJackpot(List<Jackpot> jackpots) {
		// jackpotLayout is null once the views are unbound, so a late reply changes nothing.
		if (jackpots != null && jackpots.size() > 0 && jackpotLayout != null) {
			// The font is loaded from the assets on every update, that is once per poll.
			Typeface font = Typeface.createFromAsset(getActivity()
					.getAssets(), "jackpot.ttf");
			jackpotLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < jackpots.size(); i++) {
				Jackpot jackpot = jackpots.get(i);
				// The index picks both the view and the getter: item 0 fills jackpot1 from
				// getLevel1, item 1 fills jackpot2 from getLevel2, and item 2 fills jackpot3 from
				// getLevel3. Items past the third are ignored. With two items, jackpot3 keeps its
				// earlier text.
				switch (i) {
				case 0:
					jackpot1.setText(jackpot.getLevel1());
					jackpot1.setTypeface(font);
					break;

				case 1:
					jackpot2.setText(jackpot.getLevel2());
					jackpot2.setTypeface(font);
					break;

				case 2:
					jackpot3.setText(jackpot.getLevel3());
					jackpot3.setTypeface(font);
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		// Ends the loading shown in onCreateView, also in list mode, where no poll runs.
		pd.cancel();

		// Only list mode opens details on a tap; the casino comes from the tag set below.
		// Returning false keeps the map's default marker behaviour.
		if (!singleItem) {
			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

				@Override
				public boolean onMarkerClick(Marker marker) {
					if (marker.getTag() != null) {
						getMainActivity().showFragmentAndAddToBackstack(
								LocationDetailsFragment
										.newInstance((CasinoData) marker
												.getTag()));
					}
					return false;
				}
			});
		}

		googleMap.setBuildingsEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		// Showing the user's location needs location permission to be granted already.
		googleMap.setMyLocationEnabled(true);
		googleMap.getUiSettings().setZoomControlsEnabled(true);

		BitmapDescriptor icon;
		ArrayList<Marker> markers = new ArrayList<Marker>();
		// Pin icon depends on group 1, group 2 or any other group, with the active pin only when
		// getJackpotPromo() is exactly 1.
		for (CasinoData casinoData : mCasinoDatas) {
			if (casinoData.getGroupId() == 1) {
				if (casinoData.getJackpotPromo() == 1) {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_palms);
				} else {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_palms_pasive);
				}
			} else if (casinoData.getGroupId() == 2) {
				if (casinoData.getJackpotPromo() == 1) {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_eldorado);
				} else {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_eldorado_pasive);
				}
			} else {
				if (casinoData.getJackpotPromo() == 1) {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_casino);
				} else {
					icon = BitmapDescriptorFactory
							.fromResource(R.drawable.pin_casino_pasive);
				}
			}
			MarkerOptions options = new MarkerOptions().position(
					new LatLng(casinoData.getLatitude(), casinoData
							.getLongitude())).icon(icon);

			Marker marker = googleMap.addMarker(options);
			// The tag carries the CasinoData read back by the marker click listener.
			marker.setTag(casinoData);
			markers.add(marker);
		}

		// Single mode with a known position fits the casino pin and the user into view with 120 dp
		// padding (at density 2.0 that is 240 px). Without a position it zooms to level 14 on the
		// first marker, which needs at least one casino.
		if (singleItem) {
			if (getMainActivity().getCurrentLocation() != null) {
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				for (Marker m : markers) {
					builder.include(m.getPosition());
				}
				builder.include(new LatLng(getMainActivity()
						.getCurrentLocation().getLatitude(), getMainActivity()
						.getCurrentLocation().getLongitude()));
				LatLngBounds bounds = builder.build();
				CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
						(int) (120 * getResources().getDisplayMetrics().density));
				googleMap.animateCamera(cu);
			} else {
				googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
						markers.get(0).getPosition(), 14.0f));
			}
		} else {
			// List mode fits all pins with 60 dp padding; with no pins the camera is left where it
			// is.
			if (markers != null && markers.size() > 0) {
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				for (Marker m : markers) {
					builder.include(m.getPosition());
				}
				LatLngBounds bounds = builder.build();
				CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
						(int) (60 * getResources().getDisplayMetrics().density));
				googleMap.animateCamera(cu);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Removes the child map added in onCreateView.
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.map);
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		ft.remove(fragment);
		// The activity may have saved its state already, as when the screen turns.
		ft.commitAllowingStateLoss();

		if (singleItem) {
			getMainActivity().getToolbar().setLeftImage(R.drawable.menu);
		}

		// Stops polling, so no requests run after the view is gone.
		if (jackpotTimer != null) {
			jackpotTimer.cancel();
		}
	}

}
