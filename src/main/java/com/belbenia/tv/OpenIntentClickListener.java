/*
 * Click handler that, once a player exists, starts an activity for a fixed intent action and
 * expects a result back.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class OpenIntentClickListener implements View.OnClickListener {
    final PlayActivity activity;

    OpenIntentClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) {
            // The result arrives in the activity's onActivityResult under request code 0.
            activity.startActivityForResult(new Intent(StringDecoder.decode("")), 0);
        }
    }
}
