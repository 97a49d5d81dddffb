/*
 * A toolbar view that, when its own XML inflation finishes, inflates a separate toolbar layout
 * into itself. It finds a title, a left image and a right image in that layout, and sends clicks
 * on the two images to one InteractionListener. The setters change title text, image resources and
 * visibility on views found in onFinishInflate, so they fail until that method has run.
 */
package com.android.ecasino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ecasino.R;

public class TitleToolbar extends RelativeLayout implements View.OnClickListener{

    TextView titleText;
    ImageView backImage;
    ImageView homeImage;

    View standardLayout;
    InteractionListener listener;

    public TitleToolbar(Context context) {
        super(context);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs before the toolbar layout is added, so views inside it are found by the
        // findById calls below rather than by binding.
        ButterKnife.bind(this);
        // Passing this as parent with attachToRoot false gives the layout RelativeLayout params,
        // and addView then attaches it.
        standardLayout = LayoutInflater.from(getContext()).inflate(R.layout.toolbar, this, false);
        addView(standardLayout);

        homeImage = ButterKnife.findById(standardLayout, R.id.toolbarHomeImage);
        backImage = ButterKnife.findById(standardLayout, R.id.toolbarLeftImage);
        titleText = ButterKnife.findById(standardLayout, R.id.toolbarTitle);

        backImage.setOnClickListener(this);
        // onClick matches only the two images, so a title click reaches no listener method.
        titleText.setOnClickListener(this);
        homeImage.setOnClickListener(this);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTitleTextAllCaps() {
        titleText.setAllCaps(true);
    }

    public void showLeftImage() {
        backImage.setVisibility(VISIBLE);
    }

    public void hideLeftImage() {
        // INVISIBLE, unlike GONE, keeps the image's space in the layout.
        backImage.setVisibility(INVISIBLE);
    }

    public void showRightImage() {
        homeImage.setVisibility(VISIBLE);
    }

    public void hideRightImage() {
        homeImage.setVisibility(INVISIBLE);
    }

    public void setLeftImage(int resource) {
        backImage.setImageResource(resource);
    }

    public void setRightImage (int resource ) {
        homeImage.setImageResource(resource);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, and clicks are dropped while no listener is set.
        if (view == backImage) {
            if (listener != null) {
                listener.onLeftClicked();
            }
        } else if (view == homeImage) {
            if (listener != null) {
                listener.onHomeClicked();
            }
        }
    }

    public void setListener(InteractionListener listener) {
        this.listener = listener;
    }

    public interface InteractionListener {
        void onLeftClicked();

        void onHomeClicked();
    }
}
