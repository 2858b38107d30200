/*
 * GradientDrawable with a chainable setter that applies corner radius and fill color, returning
 * itself.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedBadgeDrawable extends GradientDrawable {
    public GradientDrawable setCornerAndColor(int cornerRadius, int color){
        this.setCornerRadius(cornerRadius);
        this.setColor(color);
        return this;
    }
}
