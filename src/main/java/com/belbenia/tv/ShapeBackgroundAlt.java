package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class ShapeBackgroundAlt extends GradientDrawable {
    final PressHighlightTouchListener adapter;

    ShapeBackgroundAlt(PressHighlightTouchListener adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable configure(int radius, int width, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(width, strokeColor);
        setColor(fillColor);
        return this;
    }
}
