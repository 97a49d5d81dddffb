/*
 * Connects a MapFragment's jackpot views to its layout. bind looks up each of the four ids in the
 * source and casts the view into the matching field. unbind sets those same fields back to null,
 * so the fields hold views only between the two calls.
 */
package com.android.ecasino.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not return null: a missing id fails here with the quoted field
   * description, so a layout without these ids cannot be bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locDetailsJacpot1, "field 'jackpot1'");
    target.jackpot1 = finder.castView(view, R.id.locDetailsJacpot1, "field 'jackpot1'");
    view = finder.findRequiredView(source, R.id.locDetailsJacpot2, "field 'jackpot2'");
    target.jackpot2 = finder.castView(view, R.id.locDetailsJacpot2, "field 'jackpot2'");
    view = finder.findRequiredView(source, R.id.locDetailsJacpot3, "field 'jackpot3'");
    target.jackpot3 = finder.castView(view, R.id.locDetailsJacpot3, "field 'jackpot3'");
    view = finder.findRequiredView(source, R.id.mapJackpotLayout, "field 'jackpotLayout'");
    target.jackpotLayout = finder.castView(view, R.id.mapJackpotLayout, "field 'jackpotLayout'");
  }

  /**
   * Clears exactly the fields bind filled, so the fragment keeps no views after its layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.jackpot1 = null;
    target.jackpot2 = null;
    target.jackpot3 = null;
    target.jackpotLayout = null;
  }
}
