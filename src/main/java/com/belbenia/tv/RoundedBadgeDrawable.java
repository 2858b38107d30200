package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedBadgeDrawable extends GradientDrawable {
    public GradientDrawable setCornerAndColor(int CornerRadius, int Color){
        this.setCornerRadius(CornerRadius);
        this.setColor(Color);
        return this;
    }
}
