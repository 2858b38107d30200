/*
 * Rounded rectangle drawable that PlayListAdapter builds for the row matching the selected URL.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class SelectedItemBackground extends GradientDrawable {
    final PlayListAdapter adapter;

    SelectedItemBackground(PlayListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Sets radius, stroke and fill in one call and returns itself. The adapter calls
     * configure(100, 5, white, 0xFFFFEB3B) for the selected row.
     */
    public GradientDrawable configure(int radius, int width, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(width, strokeColor);
        setColor(fillColor);
        return this;
    }
}
