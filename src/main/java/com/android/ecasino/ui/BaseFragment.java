package com.android.ecasino.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.ecasino.MainActivity;

/**
 * Base fragment
 */
public abstract class BaseFragment extends Fragment {

    protected View mainView;
    protected ProgressDialog pd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root layout params from the XML are not applied.
        mainView = inflater.inflate(getLayoutId(), null);
        // Binding happens before the subclass hook so that hook can use the bound fields.
        ButterKnife.bind(this, mainView);
        pd = new ProgressDialog(getActivity());
        // The user cannot dismiss the dialog; it closes only when code cancels it.
        pd.setCancelable(false);
        onCreateView();
        return mainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields are cleared with the views, so they stay bound over a pause.
        ButterKnife.unbind(this);
        try {
            pd.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return return layout id for inflating views in fragment
     */
    protected abstract int getLayoutId();

    /**
     * Method called on onCreateView method
     */
    protected abstract void onCreateView();

    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
