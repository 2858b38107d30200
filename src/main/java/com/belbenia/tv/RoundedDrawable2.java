package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedDrawable2 extends GradientDrawable {
    final PlayActivity activity;

    RoundedDrawable2(PlayActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
