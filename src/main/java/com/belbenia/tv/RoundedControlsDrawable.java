/*
 * GradientDrawable used as the PlayActivity controls background; configure sets a corner radius in
 * pixels and a fill colour and returns itself, so it can be passed straight to setBackground.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;

class RoundedControlsDrawable extends GradientDrawable {
    final PlayActivity activity;

    RoundedControlsDrawable(PlayActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
