package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedDrawable
extends GradientDrawable {
    final AppActivity activity;

    RoundedDrawable(AppActivity appActivity) {
        this.activity = appActivity;
    }

    public GradientDrawable setCornerAndColor(int n, int n2) {
        this.setCornerRadius(n);
        this.setColor(n2);
        return this;
    }
}
