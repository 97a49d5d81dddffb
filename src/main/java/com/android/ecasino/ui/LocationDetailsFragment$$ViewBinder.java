/*
 * Looks up each widget of a location-details layout by its resource id, stores it in a field of
 * the fragment passed as target, and wires two of those views to click handlers on that fragment.
 * The bind method runs the lookups one after another against a source object through a Butter
 * Knife Finder, so each field is set as soon as its view is found and cast. The unbind method
 * later nulls the same fields in the same order. Bind must run before the fragment reads any of
 * these fields, and after unbind they are null again until the next bind.
 */
package com.android.ecasino.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ecasino.R;

/**
 * The type parameter lets this binder serve the fragment or any subclass of it. Because the binder
 * writes fields and calls methods directly, every bound field and both handler methods on the
 * fragment must be non-private and reachable from this package.
 */
public class LocationDetailsFragment$$ViewBinder<T extends LocationDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, so this one method works for any source that finder
   * understands. Lookups run in a fixed order, and a failure partway through leaves the earlier
   * fields already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and, for the two clickable views, to setOnClickListener.
    View view;
    // findRequiredView throws if no view with this id exists under source. The text names both the
    // field and the method, so the error says which binding failed. This one view serves as both a
    // field and a click target.
    view = finder.findRequiredView(source, R.id.locDetCall, "field 'call' and method 'call'");
    // castView casts the found view to the declared type of the call field and fails with the
    // field description if the types don't match. If the layout's widget type changes, the field
    // type has to change with it.
    target.call = finder.castView(view, R.id.locDetCall, "field 'call'");
    // Butter Knife's debouncing listener drops extra clicks that arrive before the previous one
    // has been handled, so a quick double tap runs call once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener keeps the target captured from bind's final parameter and ignores the clicked
      // view it is given.
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    // From here on, most views are plain fields with no listener. Each pair of lines is the same
    // find-then-cast step and differs only in id and field.
    view = finder.findRequiredView(source, R.id.locDetailsTitleText, "field 'title'");
    target.title = finder.castView(view, R.id.locDetailsTitleText, "field 'title'");
    view = finder.findRequiredView(source, R.id.locDetailsAddress, "field 'address'");
    target.address = finder.castView(view, R.id.locDetailsAddress, "field 'address'");
    // This is the second and last view with a click binding. It is stored as mapText and also
    // forwards clicks to onMapClicked, debounced the same way as call.
    view = finder.findRequiredView(source, R.id.locDetailsMapText, "field 'mapText' and method 'onMapClicked'");
    target.mapText = finder.castView(view, R.id.locDetailsMapText, "field 'mapText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClicked();
      }
    });
    // The distance field is bound to the id named KmText. The id and the field name differ, so
    // both must be matched when either one is renamed.
    view = finder.findRequiredView(source, R.id.locDetailsKmText, "field 'distance'");
    target.distance = finder.castView(view, R.id.locDetailsKmText, "field 'distance'");
    // These are three jackpot views, with the ids spelled Jacpot as they stand in the resource
    // file. Renaming an id means changing both lines of its pair.
    view = finder.findRequiredView(source, R.id.locDetailsJacpot1, "field 'jackpot1'");
    target.jackpot1 = finder.castView(view, R.id.locDetailsJacpot1, "field 'jackpot1'");
    view = finder.findRequiredView(source, R.id.locDetailsJacpot2, "field 'jackpot2'");
    target.jackpot2 = finder.castView(view, R.id.locDetailsJacpot2, "field 'jackpot2'");
    view = finder.findRequiredView(source, R.id.locDetailsJacpot3, "field 'jackpot3'");
    target.jackpot3 = finder.castView(view, R.id.locDetailsJacpot3, "field 'jackpot3'");
    // This starts the first of three rows of seven weekday text views, Monday through Sunday, with
    // suffix 1. Rows 2 and 3 follow, and the ids and fields keep the same day order.
    view = finder.findRequiredView(source, R.id.locDetMonText1, "field 'monday1'");
    target.monday1 = finder.castView(view, R.id.locDetMonText1, "field 'monday1'");
    view = finder.findRequiredView(source, R.id.locDetTueText1, "field 'tuesday1'");
    target.tuesday1 = finder.castView(view, R.id.locDetTueText1, "field 'tuesday1'");
    view = finder.findRequiredView(source, R.id.locDetWedText1, "field 'wednesday1'");
    target.wednesday1 = finder.castView(view, R.id.locDetWedText1, "field 'wednesday1'");
    view = finder.findRequiredView(source, R.id.locDetThuText1, "field 'thursday1'");
    target.thursday1 = finder.castView(view, R.id.locDetThuText1, "field 'thursday1'");
    view = finder.findRequiredView(source, R.id.locDetFriText1, "field 'friday1'");
    target.friday1 = finder.castView(view, R.id.locDetFriText1, "field 'friday1'");
    view = finder.findRequiredView(source, R.id.locDetSatText1, "field 'saturday1'");
    target.saturday1 = finder.castView(view, R.id.locDetSatText1, "field 'saturday1'");
    view = finder.findRequiredView(source, R.id.locDetSunText1, "field 'sunday1'");
    target.sunday1 = finder.castView(view, R.id.locDetSunText1, "field 'sunday1'");
    // The second weekday row repeats the Monday-to-Sunday order with suffix 2 on both the ids and
    // the fields.
    view = finder.findRequiredView(source, R.id.locDetMonText2, "field 'monday2'");
    target.monday2 = finder.castView(view, R.id.locDetMonText2, "field 'monday2'");
    view = finder.findRequiredView(source, R.id.locDetTueText2, "field 'tuesday2'");
    target.tuesday2 = finder.castView(view, R.id.locDetTueText2, "field 'tuesday2'");
    view = finder.findRequiredView(source, R.id.locDetWedText2, "field 'wednesday2'");
    target.wednesday2 = finder.castView(view, R.id.locDetWedText2, "field 'wednesday2'");
    view = finder.findRequiredView(source, R.id.locDetThuText2, "field 'thursday2'");
    target.thursday2 = finder.castView(view, R.id.locDetThuText2, "field 'thursday2'");
    view = finder.findRequiredView(source, R.id.locDetFriText2, "field 'friday2'");
    target.friday2 = finder.castView(view, R.id.locDetFriText2, "field 'friday2'");
    view = finder.findRequiredView(source, R.id.locDetSatText2, "field 'saturday2'");
    target.saturday2 = finder.castView(view, R.id.locDetSatText2, "field 'saturday2'");
    view = finder.findRequiredView(source, R.id.locDetSunText2, "field 'sunday2'");
    target.sunday2 = finder.castView(view, R.id.locDetSunText2, "field 'sunday2'");
    // The third weekday row uses suffix 3, which gives 21 day text views in total.
    view = finder.findRequiredView(source, R.id.locDetMonText3, "field 'monday3'");
    target.monday3 = finder.castView(view, R.id.locDetMonText3, "field 'monday3'");
    view = finder.findRequiredView(source, R.id.locDetTueText3, "field 'tuesday3'");
    target.tuesday3 = finder.castView(view, R.id.locDetTueText3, "field 'tuesday3'");
    view = finder.findRequiredView(source, R.id.locDetWedText3, "field 'wednesday3'");
    target.wednesday3 = finder.castView(view, R.id.locDetWedText3, "field 'wednesday3'");
    view = finder.findRequiredView(source, R.id.locDetThuText3, "field 'thursday3'");
    target.thursday3 = finder.castView(view, R.id.locDetThuText3, "field 'thursday3'");
    view = finder.findRequiredView(source, R.id.locDetFriText3, "field 'friday3'");
    target.friday3 = finder.castView(view, R.id.locDetFriText3, "field 'friday3'");
    view = finder.findRequiredView(source, R.id.locDetSatText3, "field 'saturday3'");
    target.saturday3 = finder.castView(view, R.id.locDetSatText3, "field 'saturday3'");
    view = finder.findRequiredView(source, R.id.locDetSunText3, "field 'sunday3'");
    target.sunday3 = finder.castView(view, R.id.locDetSunText3, "field 'sunday3'");
    // The date views use the same three rows of seven as the text rows above, again Monday to
    // Sunday in each row.
    view = finder.findRequiredView(source, R.id.locDetMonDate1, "field 'mondayDate1'");
    target.mondayDate1 = finder.castView(view, R.id.locDetMonDate1, "field 'mondayDate1'");
    view = finder.findRequiredView(source, R.id.locDetTueDate1, "field 'tuesdayDate1'");
    target.tuesdayDate1 = finder.castView(view, R.id.locDetTueDate1, "field 'tuesdayDate1'");
    view = finder.findRequiredView(source, R.id.locDetWedDate1, "field 'wednesdayDate1'");
    target.wednesdayDate1 = finder.castView(view, R.id.locDetWedDate1, "field 'wednesdayDate1'");
    view = finder.findRequiredView(source, R.id.locDetThuDate1, "field 'thursdayDate1'");
    target.thursdayDate1 = finder.castView(view, R.id.locDetThuDate1, "field 'thursdayDate1'");
    view = finder.findRequiredView(source, R.id.locDetFriDate1, "field 'fridayDate1'");
    target.fridayDate1 = finder.castView(view, R.id.locDetFriDate1, "field 'fridayDate1'");
    view = finder.findRequiredView(source, R.id.locDetSatDate1, "field 'saturdayDate1'");
    target.saturdayDate1 = finder.castView(view, R.id.locDetSatDate1, "field 'saturdayDate1'");
    view = finder.findRequiredView(source, R.id.locDetSunDate1, "field 'sundayDate1'");
    target.sundayDate1 = finder.castView(view, R.id.locDetSunDate1, "field 'sundayDate1'");
    // The second row of date views uses suffix 2 on both the ids and the fields.
    view = finder.findRequiredView(source, R.id.locDetMonDate2, "field 'mondayDate2'");
    target.mondayDate2 = finder.castView(view, R.id.locDetMonDate2, "field 'mondayDate2'");
    view = finder.findRequiredView(source, R.id.locDetTueDate2, "field 'tuesdayDate2'");
    target.tuesdayDate2 = finder.castView(view, R.id.locDetTueDate2, "field 'tuesdayDate2'");
    view = finder.findRequiredView(source, R.id.locDetWedDate2, "field 'wednesdayDate2'");
    target.wednesdayDate2 = finder.castView(view, R.id.locDetWedDate2, "field 'wednesdayDate2'");
    view = finder.findRequiredView(source, R.id.locDetThuDate2, "field 'thursdayDate2'");
    target.thursdayDate2 = finder.castView(view, R.id.locDetThuDate2, "field 'thursdayDate2'");
    view = finder.findRequiredView(source, R.id.locDetFriDate2, "field 'fridayDate2'");
    target.fridayDate2 = finder.castView(view, R.id.locDetFriDate2, "field 'fridayDate2'");
    view = finder.findRequiredView(source, R.id.locDetSatDate2, "field 'saturdayDate2'");
    target.saturdayDate2 = finder.castView(view, R.id.locDetSatDate2, "field 'saturdayDate2'");
    view = finder.findRequiredView(source, R.id.locDetSunDate2, "field 'sundayDate2'");
    target.sundayDate2 = finder.castView(view, R.id.locDetSunDate2, "field 'sundayDate2'");
    // The third row of date views completes 21 date fields.
    view = finder.findRequiredView(source, R.id.locDetMonDate3, "field 'mondayDate3'");
    target.mondayDate3 = finder.castView(view, R.id.locDetMonDate3, "field 'mondayDate3'");
    view = finder.findRequiredView(source, R.id.locDetTueDate3, "field 'tuesdayDate3'");
    target.tuesdayDate3 = finder.castView(view, R.id.locDetTueDate3, "field 'tuesdayDate3'");
    view = finder.findRequiredView(source, R.id.locDetWedDate3, "field 'wednesdayDate3'");
    target.wednesdayDate3 = finder.castView(view, R.id.locDetWedDate3, "field 'wednesdayDate3'");
    view = finder.findRequiredView(source, R.id.locDetThuDate3, "field 'thursdayDate3'");
    target.thursdayDate3 = finder.castView(view, R.id.locDetThuDate3, "field 'thursdayDate3'");
    view = finder.findRequiredView(source, R.id.locDetFriDate3, "field 'fridayDate3'");
    target.fridayDate3 = finder.castView(view, R.id.locDetFriDate3, "field 'fridayDate3'");
    view = finder.findRequiredView(source, R.id.locDetSatDate3, "field 'saturdayDate3'");
    target.saturdayDate3 = finder.castView(view, R.id.locDetSatDate3, "field 'saturdayDate3'");
    view = finder.findRequiredView(source, R.id.locDetSunDate3, "field 'sundayDate3'");
    target.sundayDate3 = finder.castView(view, R.id.locDetSunDate3, "field 'sundayDate3'");
    // The remaining four views are single bindings with no listener: the arrow, the carousel, the
    // jackpot container and the details view.
    view = finder.findRequiredView(source, R.id.locDetArrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.locDetArrow, "field 'arrow'");
    // The carousel's type comes only from the field declaration on the fragment. castView checks
    // it here, so a mismatched widget fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.carouselView, "field 'carouselView'");
    target.carouselView = finder.castView(view, R.id.carouselView, "field 'carouselView'");
    view = finder.findRequiredView(source, R.id.locationDetailsJackpotLayout, "field 'jackpotLayout'");
    target.jackpotLayout = finder.castView(view, R.id.locationDetailsJackpotLayout, "field 'jackpotLayout'");
    view = finder.findRequiredView(source, R.id.locDetailsInfo, "field 'details'");
    target.details = finder.castView(view, R.id.locDetailsInfo, "field 'details'");
  }

  /**
   * Clears every field set in bind, so the fragment no longer holds the 54 views after this call.
   * The click listeners set in bind stay on their views, because only the fields are cleared here.
   */
  @Override public void unbind(T target) {
    // The order matches bind. A field added to bind needs a matching null assignment here, or it
    // keeps pointing at the view from the earlier bind.
    target.call = null;
    target.title = null;
    target.address = null;
    target.mapText = null;
    target.distance = null;
    target.jackpot1 = null;
    target.jackpot2 = null;
    target.jackpot3 = null;
    target.monday1 = null;
    target.tuesday1 = null;
    target.wednesday1 = null;
    target.thursday1 = null;
    target.friday1 = null;
    target.saturday1 = null;
    target.sunday1 = null;
    target.monday2 = null;
    target.tuesday2 = null;
    target.wednesday2 = null;
    target.thursday2 = null;
    target.friday2 = null;
    target.saturday2 = null;
    target.sunday2 = null;
    target.monday3 = null;
    target.tuesday3 = null;
    target.wednesday3 = null;
    target.thursday3 = null;
    target.friday3 = null;
    target.saturday3 = null;
    target.sunday3 = null;
    target.mondayDate1 = null;
    target.tuesdayDate1 = null;
    target.wednesdayDate1 = null;
    target.thursdayDate1 = null;
    target.fridayDate1 = null;
    target.saturdayDate1 = null;
    target.sundayDate1 = null;
    target.mondayDate2 = null;
    target.tuesdayDate2 = null;
    target.wednesdayDate2 = null;
    target.thursdayDate2 = null;
    target.fridayDate2 = null;
    target.saturdayDate2 = null;
    target.sundayDate2 = null;
    target.mondayDate3 = null;
    target.tuesdayDate3 = null;
    target.wednesdayDate3 = null;
    target.thursdayDate3 = null;
    target.fridayDate3 = null;
    target.saturdayDate3 = null;
    target.sundayDate3 = null;
    target.arrow = null;
    target.carouselView = null;
    target.jackpotLayout = null;
    // This is the last of the 54 assignments. After it, the target holds none of the views bound
    // above until bind runs again.
    target.details = null;
  }
}
