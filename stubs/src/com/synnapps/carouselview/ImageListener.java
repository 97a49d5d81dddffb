/*
 * Stand-in for the carousel library's image callback, which no package registry here serves.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
