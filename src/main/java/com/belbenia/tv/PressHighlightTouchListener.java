/*
 * Touch listener that gives a target view a pressed look. On press, its background becomes a shape
 * built from the radius, the pressed stroke width and the pressed and normal colors. On release or
 * cancel, it becomes a shape with the released stroke width and the normal color for both color
 * arguments.
 */
package com.belbenia.tv;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PressHighlightTouchListener implements View.OnTouchListener {
    final PlayActivity activity;

    private final View target;
    /**
     * Sizes are stored as double and truncated to int when used, so 8.9 becomes 8.
     */
    private final double radius;
    private final double pressedStroke;
    /**
     * Both colors are strings given to Color.parseColor, such as "#FF0000"; a string it cannot
     * parse makes it throw IllegalArgumentException during the touch.
     */
    private final String pressedColor;
    private final String normalColor;
    private final double releasedStroke;

    PressHighlightTouchListener(PlayActivity activity,
                                View target,
                                double radius,
                                double pressedStroke,
                                String pressedColor,
                                String normalColor,
                                double releasedStroke) {
        this.activity = activity;
        this.target = target;
        this.radius = radius;
        this.pressedStroke = pressedStroke;
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
        this.releasedStroke = releasedStroke;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move and any other actions leave the background as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                target.setBackground(new ShapeBackground(this).configure((int) radius, (int) pressedStroke, Color.parseColor(pressedColor), Color.parseColor(normalColor)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setBackground(new ShapeBackgroundAlt(this).configure((int) radius, (int) releasedStroke, Color.parseColor(normalColor), Color.parseColor(normalColor)));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
