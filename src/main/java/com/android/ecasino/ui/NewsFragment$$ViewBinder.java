/*
 * Binds the news RecyclerView into NewsFragment's list field in bind and sets it back to null in
 * unbind, so list is usable only between the two.
 */
package com.android.ecasino.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsRecycler, "field 'list'");
    target.list = finder.castView(view, R.id.newsRecycler, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
