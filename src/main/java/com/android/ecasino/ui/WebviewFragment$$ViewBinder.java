/*
 * Ties the webview view in the inflated layout to the fragment's webview field on bind, and sets
 * that field back to null on unbind.
 */
package com.android.ecasino.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class WebviewFragment$$ViewBinder<T extends WebviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
