/*
 * Rounded rectangle drawable tied to a PressHighlightTouchListener, with the same chained setup as
 * ShapeBackground. configure applies radius, stroke and fill, then returns itself.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class ShapeBackgroundAlt extends GradientDrawable {
    final PressHighlightTouchListener listener;

    ShapeBackgroundAlt(PressHighlightTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this rather than a new drawable, so repeated calls change the same instance.
     */
    public GradientDrawable configure(int radius, int width, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(width, strokeColor);
        setColor(fillColor);
        return this;
    }
}
