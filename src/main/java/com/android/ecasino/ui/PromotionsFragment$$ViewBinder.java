/*
 * Ties the promoRecycler view in the inflated layout to the fragment's list field on bind, and
 * sets that field back to null on unbind.
 */
package com.android.ecasino.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class PromotionsFragment$$ViewBinder<T extends PromotionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promoRecycler, "field 'list'");
    target.list = finder.castView(view, R.id.promoRecycler, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
