/*
 * Shows a list of promotions fetched from the network and lets the user open the casino details
 * behind a promotion. onCreateView sets up the toolbar, creates the adapter, attaches it to the
 * recycler, and starts the promotions request only when a network is present. The response is
 * appended to the adapter's list. A row click calls onItemClicked, which asks for the casino
 * details by the promotion's object id and opens a details fragment for the first casino returned.
 * Both requests show pd before the call and cancel it in their callbacks.
 */
package com.android.ecasino.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.android.ecasino.R;
import com.android.ecasino.adapter.PromosAdapter;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.AllPromotions;
import com.android.ecasino.data.CasinoData;
import com.android.ecasino.data.Promotion;
import com.android.ecasino.network.ECasinoManager;
import com.android.ecasino.util.DialogUtil;
import com.android.ecasino.util.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsFragment extends BaseFragment implements PromosAdapter.PromoClickListener {
    // -----------------------------------------------------------------------------------------------------------------
    // Instance variables and Constants

    private PromosAdapter adapter;

    /**
     * Filled by the generated view binder, so it is usable only between bind and unbind.
     */
    @Bind(R.id.promoRecycler)
    RecyclerView list;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods

    public static PromotionsFragment newInstance() {
        return new PromotionsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.promotions_fragment;
    }

    @Override
    protected void onCreateView() {
        getMainActivity().getToolbar().setTitleText(getString(R.string.active_promotions));
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().hideRightImage();

        // Passing this as the listener routes row clicks back to onItemClicked.
        adapter = new PromosAdapter(this);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        // Without a network only an alert is shown, and the list stays empty because no request is
        // made.
        if (NetworkUtil.isConnected(getActivity())) {
            pd.show();

            ECasinoManager.getInstance(getActivity()).getPromos(new Callback<AllPromotions>() {
                @Override
                public void onResponse(Call<AllPromotions> call, Response<AllPromotions> response) {
                    pd.cancel();

                    // The callback can arrive after the fragment has left its activity, so the UI
                    // is touched only while the activity is still there. A null body leaves the
                    // list unchanged.
                    if (getMainActivity() != null && response.body() != null) {
                        // This appends to the adapter's own list, and the notify call then redraws
                        // every row.
                        adapter.getPromotions().addAll(response.body().getPromoDatas());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<AllPromotions> call, Throwable t) {
                    pd.cancel();

                    // After the fragment has left its activity there is nowhere to show it.
                    if (getActivity() != null) {
                        DialogUtil.showAlertDialog(getActivity(), t.getMessage());
                    }
                }
            });
        } else {
            DialogUtil.showAlertDialog(getActivity(), getString(R.string.no_active_network));
        }
    }

    @Override
    public void onItemClicked(Promotion data) {
        pd.show();

        ECasinoManager.getInstance(getActivity()).getCasinoDetails(new Callback<AllObjects>() {
            @Override
            public void onResponse(Call<AllObjects> call, Response<AllObjects> response) {
                // If the fragment is detached, nothing is done. Otherwise only element 0 is used:
                // a response with three casinos opens the first one, and an empty list opens
                // nothing.
                if (getMainActivity() != null) {
                    pd.cancel();
                    if (response.body() != null && response.body().getCasinoDatas().size() > 0) {
                        CasinoData casinoData = response.body().getCasinoDatas().get(0);
                        getMainActivity().showFragmentAndAddToBackstack(LocationDetailsFragment.newInstance(casinoData));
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
        }, data.getObjectId());
    }
}
