/*
 * Finds the two views HomeFragment binds, by id in its inflated layout, and assigns them to its
 * package-visible fields. castView converts each one to the field's type. findRequiredView throws
 * if either id is missing from the layout.
 */
package com.android.ecasino.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeSearchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.homeSearchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.homeRecycler, "field 'list'");
    target.list = finder.castView(view, R.id.homeRecycler, "field 'list'");
  }

  /**
   * Called from BaseFragment.onDestroyView; afterwards both fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.list = null;
  }
}
