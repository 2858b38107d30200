/*
 * A GradientDrawable with one chained setter that applies a corner radius and a fill color and
 * returns the same drawable. This lets the result be used directly as a view background.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedDrawable
extends GradientDrawable {
    final AppActivity activity;

    RoundedDrawable(AppActivity appActivity) {
        this.activity = appActivity;
    }

    public GradientDrawable setCornerAndColor(int radius, int color) {
        this.setCornerRadius(radius);
        this.setColor(color);
        return this;
    }
}
