/*
 * Back-button handler for TestActivity: it finishes the activity unless the intent lacks the first
 * extra but carries the second, in which case it opens ListviweActivity with a slide-left
 * transition and leaves TestActivity running.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.view.View;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import com.strings.codec.runtime.decoder.StringDecoder;

class TestBackClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestBackClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.getIntent().hasExtra(StringDecoder.decode(""))) {

            activity.finish();

        } else {

            if (!activity.getIntent().hasExtra(StringDecoder.decode(""))) {

                activity.finish();

            } else {

                activity.startActivity(new Intent(activity, ListviweActivity.class));

                Animatoo.animateSlideLeft(activity);

            }

        }

    }

}
