/*
 * Shows one casino's details on screen and keeps them current. The casino passed in through the
 * arguments fills the name, address, phone, description, a five-page photo carousel, and the
 * distance and direction arrow at once. When a network is available, a details request replaces
 * that data with the server's first entry and fills the weekday promotion grid and the jackpot
 * counters. A timer then polls the jackpots every five seconds until the view is destroyed.
 * Compass heading changes rotate the arrow, and tapping the map or call views opens the map screen
 * or a phone call for the current casino.
 */
package com.android.ecasino.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ecasino.R;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.CasinoData;
import com.android.ecasino.data.Jackpot;
import com.android.ecasino.data.Promotion;
import com.android.ecasino.interfaces.Constants;
import com.android.ecasino.network.ECasinoManager;
import com.android.ecasino.util.DialogUtil;
import com.android.ecasino.util.DistanceUtil;
import com.android.ecasino.util.NetworkUtil;
import com.android.ecasino.util.OrientationManager;
import com.bumptech.glide.Glide;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationDetailsFragment extends BaseOrientationFragment {

    @Bind(R.id.locDetailsInfo)
    TextView details;
    @Bind(R.id.locDetailsTitleText)
    TextView title;
    @Bind(R.id.locDetailsKmText)
    TextView distance;
    @Bind(R.id.locDetArrow)
    ImageView arrow;
    @Bind(R.id.locDetailsAddress)
    TextView address;
    @Bind(R.id.locDetailsMapText)
    TextView mapText;
    @Bind(R.id.locDetailsJacpot1)
    TextView jackpot1;
    @Bind(R.id.locDetailsJacpot2)
    TextView jackpot2;
    @Bind(R.id.locDetailsJacpot3)
    TextView jackpot3;

    @Bind(R.id.carouselView)
    CarouselView carouselView;
    @Bind(R.id.locationDetailsJackpotLayout)
    LinearLayout jackpotLayout;

    @Bind(R.id.locDetMonDate1)
    TextView mondayDate1;
    @Bind(R.id.locDetMonDate2)
    TextView mondayDate2;
    @Bind(R.id.locDetMonDate3)
    TextView mondayDate3;
    @Bind(R.id.locDetMonText1)
    TextView monday1;
    @Bind(R.id.locDetMonText2)
    TextView monday2;
    @Bind(R.id.locDetMonText3)
    TextView monday3;


    @Bind(R.id.locDetTueDate1)
    TextView tuesdayDate1;
    @Bind(R.id.locDetTueDate2)
    TextView tuesdayDate2;
    @Bind(R.id.locDetTueDate3)
    TextView tuesdayDate3;
    @Bind(R.id.locDetTueText1)
    TextView tuesday1;
    @Bind(R.id.locDetTueText2)
    TextView tuesday2;
    @Bind(R.id.locDetTueText3)
    TextView tuesday3;


    @Bind(R.id.locDetFriDate1)
    TextView fridayDate1;
    @Bind(R.id.locDetFriDate2)
    TextView fridayDate2;
    @Bind(R.id.locDetFriDate3)
    TextView fridayDate3;
    @Bind(R.id.locDetFriText1)
    TextView friday1;
    @Bind(R.id.locDetFriText2)
    TextView friday2;
    @Bind(R.id.locDetFriText3)
    TextView friday3;


    @Bind(R.id.locDetSatDate1)
    TextView saturdayDate1;
    @Bind(R.id.locDetSatDate2)
    TextView saturdayDate2;
    @Bind(R.id.locDetSatDate3)
    TextView saturdayDate3;
    @Bind(R.id.locDetSatText1)
    TextView saturday1;
    @Bind(R.id.locDetSatText2)
    TextView saturday2;
    @Bind(R.id.locDetSatText3)
    TextView saturday3;


    @Bind(R.id.locDetSunDate1)
    TextView sundayDate1;
    @Bind(R.id.locDetSunDate2)
    TextView sundayDate2;
    @Bind(R.id.locDetSunDate3)
    TextView sundayDate3;
    @Bind(R.id.locDetSunText1)
    TextView sunday1;
    @Bind(R.id.locDetSunText2)
    TextView sunday2;
    @Bind(R.id.locDetSunText3)
    TextView sunday3;

    @Bind(R.id.locDetThuDate1)
    TextView thursdayDate1;
    @Bind(R.id.locDetThuDate2)
    TextView thursdayDate2;
    @Bind(R.id.locDetThuDate3)
    TextView thursdayDate3;
    @Bind(R.id.locDetThuText1)
    TextView thursday1;
    @Bind(R.id.locDetThuText2)
    TextView thursday2;
    @Bind(R.id.locDetThuText3)
    TextView thursday3;

    @Bind(R.id.locDetWedDate1)
    TextView wednesdayDate1;
    @Bind(R.id.locDetWedDate2)
    TextView wednesdayDate2;
    @Bind(R.id.locDetWedDate3)
    TextView wednesdayDate3;
    @Bind(R.id.locDetWedText1)
    TextView wednesday1;
    @Bind(R.id.locDetWedText2)
    TextView wednesday2;
    @Bind(R.id.locDetWedText3)
    TextView wednesday3;

    @Bind(R.id.locDetCall)
    TextView call;


    /**
     * Number of carousel pages; setImageForPosition turns each page position into a photo suffix
     * from 1 to this count.
     */
    private static final int COUNT_IMAGES = 5;
    /**
     * Starts as the argument from newInstance and is replaced by the first entry of the details
     * response, so the later polls, the arrow, the map and the call all use whichever is current.
     */
    private CasinoData mCasinoData;
    public static final String ARG_CASINO_DATA = "ARG_CASINO_DATA";

    /**
     * Created in onCreateView and cancelled before being replaced there and again in
     * onDestroyView, so at most one poller is kept per fragment.
     */
    private Timer jackpotTimer;
    /**
     * Alert from the most recent failed jackpot poll, kept so that repeated failures reuse one
     * visible dialog.
     */
    private AlertDialog jackpotAlert;
    /**
     * Poll period in milliseconds (5000); the first poll runs immediately because the delay passed
     * to schedule is 0.
     */
    private static final int TIME_FOR_REFRESH = 5 * 1000;

    /**
     * Last compass heading in degrees, subtracted from the bearing in updateArrow; it stays 0
     * until the first orientation event.
     */
    private float heading;

    /**
     * Promotions from the latest details response; cleared before each refill so the list holds
     * one response's entries at a time.
     */
    private ArrayList<Promotion> promos = new ArrayList<>();

    /**
     * onCreateView reads the casino back under ARG_CASINO_DATA and casts it, so the fragment must
     * carry this argument before its view is created.
     */
    public static LocationDetailsFragment newInstance(CasinoData data){
        LocationDetailsFragment fragment = new LocationDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CASINO_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.location_details;
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        getMainActivity().getToolbar().setTitleText(getString(R.string.location));
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().setLeftImage(R.drawable.back_arrow);
        getMainActivity().getToolbar().hideRightImage();
        mCasinoData = (CasinoData) getArguments().getSerializable(ARG_CASINO_DATA);
        // The call view becomes visible only for a non-empty phone; otherwise it keeps whatever
        // visibility the layout gives it.
        if(mCasinoData.getPhone() != null && mCasinoData.getPhone().length() > 0){
            call.setText(mCasinoData.getPhone());
            call.setVisibility(View.VISIBLE);
        }
        setDescription(details, mCasinoData.getText());
        title.setText(mCasinoData.getName());
        // Selection is what lets a marquee-ellipsized TextView scroll, if the layout sets one; the
        // same applies to the other setSelected calls.
        title.setSelected(true);
        address.setText(mCasinoData.getAddress());
        address.setSelected(true);
        // Draws distance and arrow from the argument coordinates before any network data arrives.
        updateArrow();
        carouselView.setPageCount(COUNT_IMAGES);
        carouselView.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Page positions 0 to 4 become photo numbers 1 to 5, joined with the casino id, so
                // every page asks for a different image of the same casino.
                String imageUrl = "http://photos.example/export/uploads/photo"+mCasinoData.getId()+"000"+(position+1)+".jpg";
                Glide.with(getMainActivity())
                        .load(imageUrl)
                        .into(imageView);
            }
        });
        // With no network, neither the details request nor the jackpot timer starts; the screen
        // keeps the argument data and only an alert is shown.
        if(NetworkUtil.isConnected(getActivity())){
            // The progress dialog is cancelled by either details callback and also by each jackpot
            // poll response.
            pd.show();
            ECasinoManager.getInstance(getActivity()).getCasinoDetails(new Callback<AllObjects>() {
                @Override
                public void onResponse(Call<AllObjects> call, Response<AllObjects> response) {
                    pd.cancel();
                    // Only the first entry of the details response replaces mCasinoData. A null
                    // body or an empty list leaves the original argument data in place. The
                    // getMainActivity() and jackpotLayout checks skip the UI update if the fragment
                    // has been detached or its views are gone, as when the map was opened.
                    if(getMainActivity() != null && jackpotLayout != null && response.body() != null && response.body().getCasinoDatas().size() > 0) {
                        mCasinoData = response.body().getCasinoDatas().get(0);
                        if(response.body().getPromoDatas() != null){
                            promos.clear();
                            promos.addAll(response.body().getPromoDatas());
                            initPromos();
                        }
                        initJackpot(response.body().getJackpotDatas());
                    }
                }

                @Override
                public void onFailure(Call<AllObjects> call, Throwable t) {
                    pd.cancel();
                    // After the fragment has left its activity there is nowhere to show it.
                    if (getActivity() != null) {
                        DialogUtil.showAlertDialog(getActivity(), t.getMessage());
                    }
                }
            }, mCasinoData.getId());
            // Stops a timer left from an earlier onCreateView so two pollers never run at once for
            // this fragment.
            if(jackpotTimer != null){
                jackpotTimer.cancel();
            }
            jackpotTimer = new Timer();
            // The task only starts a request; the results are handled in the callbacks. With
            // schedule(task, 0, period), each run is timed from the actual start of the previous
            // one.
            jackpotTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ECasinoManager.getInstance(getActivity()).getJackpot(new Callback<AllObjects>() {
                        @Override
                        public void onResponse(Call<AllObjects> call, Response<AllObjects> response) {
                            if(getMainActivity() != null) {
                                pd.cancel();
                                // An empty jackpot list leaves the counters as they are instead of
                                // clearing them.
                                if(response != null && response.body() != null && response.body().getJackpotDatas().size() > 0){
                                    initJackpot(response.body().getJackpotDatas());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AllObjects> call, Throwable t) {
                            if (getActivity() != null) {
                                pd.cancel();
                                // While the last poll's alert is open, a new failure opens none.
                                if (jackpotAlert == null || !jackpotAlert.isShowing()) {
                                    jackpotAlert = DialogUtil.showAlertDialog(getActivity(), t.getMessage());
                                }
                            }
                        }
                    }, mCasinoData.getId());
                }

            }, 0, TIME_FOR_REFRESH);
        } else {
            DialogUtil.showAlertDialog(getActivity(), getString(R.string.no_active_network));
        }
    }

    /**
     * Cuts a long description to MAX_SHORT_DESCRIPTION characters and appends a space and the
     * "more" string, which alone is colored and clickable. For example, with a limit of 100, a
     * 150-character text and "more", the shown text is 105 characters and the span covers
     * characters 101 to 105. Tapping restores the full text. A description at or under the limit
     * is shown as is.
     */
    private void setDescription(final TextView descriptionView, final String description) {
        if(description.length()>Constants.MAX_SHORT_DESCRIPTION) {
            String shortDescription = description.substring(0, Constants.MAX_SHORT_DESCRIPTION);
            final String more = getString(R.string.more_);
            shortDescription += (" "+more);
            Spannable spannable = new SpannableString(shortDescription);
            spannable.setSpan(new ForegroundColorSpan(descriptionView.getContext().getResources().getColor(R.color.colorBlue)), shortDescription.length() - more.length(), shortDescription.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // The full text no longer ends with "more", so after the first expansion
                    // further taps do nothing.
                    if (descriptionView.getText().toString().endsWith(more)) {
                        descriptionView.setText(description);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            };
            spannable.setSpan(clickableSpan, shortDescription.length() - more.length(), shortDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Keeps a colored box from flashing behind the word when it is tapped.
            descriptionView.setHighlightColor(Color.TRANSPARENT);
            descriptionView.setText(spannable, TextView.BufferType.SPANNABLE);
            // Without a LinkMovementMethod, the TextView does not pass touches to the
            // ClickableSpan.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            descriptionView.setText(description);
        }
    }

    /**
     * Fills at most three counters by position: item 0 supplies level 1 to jackpot1, item 1
     * supplies level 2 to jackpot2, and item 2 supplies level 3 to jackpot3. Further items are
     * ignored, and a two-item list leaves jackpot3 unchanged. The font is loaded from the assets
     * on every call, which means on every poll.
     */
    private void initJackpot(List<Jackpot> jackpots){
        // A null or empty list, or a null jackpotLayout, leaves the jackpot section untouched and
        // hidden or shown as before.
        if(jackpots != null && jackpots.size() > 0 && jackpotLayout != null) {
            jackpotLayout.setVisibility(View.VISIBLE);
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "jackpot.ttf");
            for(int i=0;i<jackpots.size();i++){
                Jackpot jackpot = jackpots.get(i);
                switch (i){
                    case 0:
                        jackpot1.setText(jackpot.getLevel1());
                        jackpot1.setTypeface(font);
                        break;
                    case 1:
                        jackpot2.setText(jackpot.getLevel2());
                        jackpot2.setTypeface(font);
                        break;
                    case 2:
                        jackpot3.setText(jackpot.getLevel3());
                        jackpot3.setTypeface(font);
                        break;
                }
            }
        }
    }

    private void initPromos(){
        // Each promotion's event date goes into one of seven weekday rows, and within a row into
        // the first slot whose title is still empty. Three Monday promotions take slots 1, 2 and
        // 3. A fourth overwrites slot 3, since the last branch writes without checking. The
        // weekday comes from the default Calendar, so the time zone is the device's.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for(Promotion promo : promos){
            Date date;
            try {
                date = sdf.parse(promo.getEventDate());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date.getTime());
                switch (cal.get(Calendar.DAY_OF_WEEK)){
                    case Calendar.SUNDAY:
                        if(sunday1.getText().equals("")){
                            setDayText(promo, sunday1, sundayDate1);
                        } else if(sunday2.getText().equals("")){
                            setDayText(promo, sunday2, sundayDate2);
                        } else {
                            setDayText(promo, sunday3, sundayDate3);
                        }
                        break;
                    case Calendar.MONDAY:
                        if(monday1.getText().equals("")){
                            setDayText(promo, monday1, mondayDate1);
                        } else if(monday2.getText().equals("")){
                            setDayText(promo, monday2, mondayDate2);
                        } else {
                            setDayText(promo, monday3, mondayDate3);
                        }
                        break;
                    case Calendar.TUESDAY:
                        if(tuesday1.getText().equals("")){
                            setDayText(promo, tuesday1, tuesdayDate1);
                        } else if(tuesday2.getText().equals("")){
                            setDayText(promo, tuesday2, tuesdayDate2);
                        } else {
                            setDayText(promo, tuesday3, tuesdayDate3);
                        }
                        break;
                    case Calendar.WEDNESDAY:
                        if(wednesday1.getText().equals("")){
                            setDayText(promo, wednesday1, wednesdayDate1);
                        } else if(wednesday2.getText().equals("")){
                            setDayText(promo, wednesday2, wednesdayDate2);
                        } else {
                            setDayText(promo, wednesday3, wednesdayDate3);
                        }
                        break;
                    case Calendar.THURSDAY:
                        if(thursday1.getText().equals("")){
                            setDayText(promo, thursday1, thursdayDate1);
                        } else if(thursday2.getText().equals("")){
                            setDayText(promo, thursday2, thursdayDate2);
                        } else {
                            setDayText(promo, thursday3, thursdayDate3);
                        }
                        break;
                    case Calendar.FRIDAY:
                        if(friday1.getText().equals("")){
                            setDayText(promo, friday1, fridayDate1);
                        } else if(friday2.getText().equals("")){
                            setDayText(promo, friday2, fridayDate2);
                        } else {
                            setDayText(promo, friday3, fridayDate3);
                        }
                        break;
                    case Calendar.SATURDAY:
                        if(saturday1.getText().equals("")){
                            setDayText(promo, saturday1, saturdayDate1);
                        } else if(saturday2.getText().equals("")){
                            setDayText(promo, saturday2, saturdayDate2);
                        } else {
                            setDayText(promo, saturday3, saturdayDate3);
                        }
                        break;
                }
            } catch (ParseException e) {
                // A malformed event date skips only that promotion; the loop goes on with the
                // next.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the start and end times as "HH:mm - HH:mm" and the title in the given slot. For
     * example, a start at 18:30:00 and an end at 22:00:00 show "18:30 - 22:00". Both times are
     * parsed before any view is written, so a parse failure leaves the slot empty and free for the
     * next promotion of that weekday.
     */
    private void setDayText(Promotion promo, TextView text, TextView dateText){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfVisual = new SimpleDateFormat("HH:mm");
        try {
            Date startDate = sdf.parse(promo.getEventStart());
            Date endDate = sdf.parse(promo.getEventEnd());
            String date = sdfVisual.format(startDate)+" - "+sdfVisual.format(endDate);
            dateText.setText(date);
            dateText.setSelected(true);
            text.setText(promo.getTitle());
            text.setSelected(true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Intentionally empty: distance and arrow are refreshed on orientation events and once in
     * onCreateView, not on location updates.
     */
    @Override
    public void updateLocation() {
    }

    @Override
    public void onOrientationChanged(OrientationManager orientationManager) {
        // Heading is stored before updateArrow, which reads the field.
        heading = orientationManager.getHeading();
        updateArrow();
    }

    private void updateArrow(){
        Location currentLocation = getMainActivity().getCurrentLocation();
        // Skipped until the activity has a location fix, and when the distance view is gone.
        if(currentLocation != null && distance != null){
            double distanceDouble = DistanceUtil.calculateDistanceDouble(currentLocation.getLatitude(), currentLocation.getLongitude(), mCasinoData.getLatitude(), mCasinoData.getLongitude());
            // Two decimals in the default locale, so 3.456 shows as "3.46 km", with a comma in
            // locales that use one.
            distance.setText(String.format("%.2f km", distanceDouble));
            // Title and address turn green when the casino is closer than DISTANCE_GREEN and white
            // otherwise, so the color follows each update.
            if(distanceDouble < Constants.DISTANCE_GREEN){
                title.setTextColor(Color.GREEN);
                address.setTextColor(Color.GREEN);
            } else {
                title.setTextColor(Color.WHITE);
                address.setTextColor(Color.WHITE);
            }
            Location dest = new Location("");
            dest.setLatitude(mCasinoData.getLatitude());
            dest.setLongitude(mCasinoData.getLongitude());

            // bearingTo gives degrees east of true north toward the casino; subtracting the device
            // heading turns that into an angle relative to where the device points. For example, a
            // bearing of 90 and a heading of 30 rotate the arrow by 60.
            float bearing = currentLocation.bearingTo(dest);
            float angle = bearing - heading;
            arrow.setRotation(angle);
        }
    }

    @OnClick(R.id.locDetailsMapLayout)
    void onMapClicked(){
        // The map gets a one-item list holding only the current casino.
        ArrayList<CasinoData> datas = new ArrayList<>();
        datas.add(mCasinoData);
        getMainActivity().showFragmentAndAddToBackstack(MapFragment.newInstance(datas, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the menu icon in place of the back arrow set in onCreateView.
        getMainActivity().getToolbar().setLeftImage(R.drawable.menu);
        // Stops the polling once the view is gone; callbacks still pending check for an attached
        // activity before touching the UI.
        if(jackpotTimer != null) {
            jackpotTimer.cancel();
        }
        pd.cancel();
    }

    @OnClick(R.id.locDetCall)
    public void call(){
        // ACTION_CALL places the call directly rather than opening the dialer, which on Android
        // requires the CALL_PHONE permission. The number comes from the current mCasinoData,
        // possibly the one from the details response.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mCasinoData.getPhone()));
        startActivity(intent);
    }
}
