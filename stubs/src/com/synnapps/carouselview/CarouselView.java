/*
 * Stand-in for the carousel library's view, which no package registry here serves: a horizontal
 * row of one ImageView per page, each filled by the ImageListener. It does not swipe or auto-play.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CarouselView extends LinearLayout {

    private int pageCount;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setImageListener(ImageListener imageListener) {
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView page = new ImageView(getContext());
            addView(page, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            imageListener.setImageForPosition(i, page);
        }
    }
}
