package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Animatoo transition library (no registry here serves it): each call slides
 * the activity's transition with the framework's own animations.
 */
public final class Animatoo {

    private Animatoo() {
    }

    public static void animateSlideLeft(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateSlideUp(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void animateSlideDown(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
