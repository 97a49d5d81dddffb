/*
 * Shows four on/off settings and keeps each checkbox in step with a boolean in the default shared
 * preferences. On view creation each box is set from its stored value, with true used when the key
 * has never been written. Each change writes the new value back at once. The GPS box also turns
 * the main activity's location updates on or off.
 */
package com.android.ecasino.ui;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.android.ecasino.R;
import com.android.ecasino.interfaces.Constants;

public class SettingsFragment extends BaseFragment {
    // -----------------------------------------------------------------------------------------------------------------
    // Instance variables and Constants

    @Bind(R.id.settingsNotificationsCheckbox)
    CheckBox notificationsCheckbox;

    @Bind(R.id.settingsGpsCheckbox)
    CheckBox gpsCheckbox;

    @Bind(R.id.settingsNewsCheckbox)
    CheckBox newsCheckbox;

    @Bind(R.id.settingsActivePromosCheckbox)
    CheckBox promotionsCheckbox;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settings_fragment;
    }

    @Override
    protected void onCreateView() {
        getMainActivity().getToolbar().setTitleText(getString(R.string.settings));
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().hideRightImage();

        // When setChecked changes a box's state, the bound listener fires. The matching handler
        // then writes the same value back, and for GPS it also enables or cancels location
        // updates.
        notificationsCheckbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean(Constants.PREF_NOTIFICATIONS, true)
        );

        gpsCheckbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean(Constants.PREF_GPS, true)
        );

        newsCheckbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean(Constants.PREF_NEWS, true)
        );

        promotionsCheckbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean(Constants.PREF_PROMOS, true)
        );
    }

    @OnCheckedChanged(R.id.settingsNotificationsCheckbox)
    void onNotificationsChange(boolean isChecked) {
        // commit writes synchronously, so the value is stored before the handler returns.
        PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .edit()
                .putBoolean(Constants.PREF_NOTIFICATIONS, isChecked)
                .commit();
    }

    @OnCheckedChanged(R.id.settingsGpsCheckbox)
    void onGPSChange(boolean isChecked) {
        PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .edit()
                .putBoolean(Constants.PREF_GPS, isChecked)
                .commit();

        // Location updates follow the box: unchecking cancels them and checking enables them
        // again.
        if (!isChecked) {
            getMainActivity().cancelLocationUpdates();
        } else {
            getMainActivity().enableLocationUpdates();
        }
    }

    /**
     * The news setting is only stored; nothing else is triggered here.
     */
    @OnCheckedChanged(R.id.settingsNewsCheckbox)
    void onNewsChange(boolean isChecked) {
        PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .edit()
                .putBoolean(Constants.PREF_NEWS, isChecked)
                .commit();
    }

    /**
     * The promotions setting is only stored, in the same way as news.
     */
    @OnCheckedChanged(R.id.settingsActivePromosCheckbox)
    void onActivePromosChange(boolean isChecked) {
        PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .edit()
                .putBoolean(Constants.PREF_PROMOS, isChecked)
                .commit();
    }
}
