/*
 * Wires the nine menu items of a MenuFragment layout to its click methods. bind finds each view by
 * id as a required view, so a missing id fails during binding. It then sets a listener whose
 * doClick calls the matching method on the target. No view is stored in the target, so unbind has
 * nothing to clear.
 */
package com.android.ecasino.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ecasino.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menuLocations, "method 'onLocations'");
    // ButterKnife's debouncing listener drops a second click that comes before the first has been
    // handled on the main thread, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLocations();
      }
    });
    view = finder.findRequiredView(source, R.id.menuMap, "method 'onMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMap();
      }
    });
    view = finder.findRequiredView(source, R.id.menuNews, "method 'onNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNews();
      }
    });
    view = finder.findRequiredView(source, R.id.menuSettings, "method 'onSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.menuPromotions, "method 'onPromotions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPromotions();
      }
    });
    view = finder.findRequiredView(source, R.id.menuTerms, "method 'onTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.menuAbout, "method 'onAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.menuShare, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.menuClose, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  /**
   * bind only set listeners and kept no views in the target, so there is no field to clear.
   */
  @Override public void unbind(T target) {
  }
}
