package com.belbenia.tv;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PressHighlightTouchListener implements View.OnTouchListener {
    final PlayActivity activity;

    private final View target;
    private final double width;
    private final double pressedHeight;
    private final String pressedColor;
    private final String normalColor;
    private final double releasedHeight;

    PressHighlightTouchListener(PlayActivity activity,
                                View tar,
                                double width,
                                double pressedHeight,
                                String pressedColor,
                                String normalColor,
                                double releasedHeight) {
        this.activity = activity;
        this.target = tar;
        this.width = width;
        this.pressedHeight = pressedHeight;
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
        this.releasedHeight = releasedHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                target.setBackground(new ShapeBackground(this).configure((int) width, (int) pressedHeight, Color.parseColor(pressedColor), Color.parseColor(normalColor)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setBackground(new ShapeBackgroundAlt(this).configure((int) width, (int) releasedHeight, Color.parseColor(normalColor), Color.parseColor(normalColor)));
                break;
        }
        return false;
    }
}
