/*
 * The same chainable corner-and-color GradientDrawable, used for the rounded background behind the
 * card's query text.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedCardDrawable extends GradientDrawable {
    public GradientDrawable setCornerAndColor(int cornerRadius, int color){
        this.setCornerRadius(cornerRadius);
        this.setColor(color);
        return this;
    }
}
