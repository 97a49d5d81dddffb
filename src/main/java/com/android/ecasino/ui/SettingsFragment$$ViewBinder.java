/*
 * Finds the four settings checkboxes in the inflated layout and stores each in its field on the
 * fragment. Each box also gets a checked-change listener that passes only the new state to the
 * matching fragment handler. The listeners fire on every state change, including calls to
 * setChecked made from code. unbind sets the four fields back to null.
 */
package com.android.ecasino.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.settingsNotificationsCheckbox, "field 'notificationsCheckbox' and method 'onNotificationsChange'");
    target.notificationsCheckbox = finder.castView(view, R.id.settingsNotificationsCheckbox, "field 'notificationsCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; the button itself (p0) is not used.
        target.onNotificationsChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.settingsGpsCheckbox, "field 'gpsCheckbox' and method 'onGPSChange'");
    target.gpsCheckbox = finder.castView(view, R.id.settingsGpsCheckbox, "field 'gpsCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Unlike the other handlers, this one also starts or stops location updates.
        target.onGPSChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.settingsNewsCheckbox, "field 'newsCheckbox' and method 'onNewsChange'");
    target.newsCheckbox = finder.castView(view, R.id.settingsNewsCheckbox, "field 'newsCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNewsChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.settingsActivePromosCheckbox, "field 'promotionsCheckbox' and method 'onActivePromosChange'");
    target.promotionsCheckbox = finder.castView(view, R.id.settingsActivePromosCheckbox, "field 'promotionsCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onActivePromosChange(p1);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.notificationsCheckbox = null;
    target.gpsCheckbox = null;
    target.newsCheckbox = null;
    target.promotionsCheckbox = null;
  }
}
