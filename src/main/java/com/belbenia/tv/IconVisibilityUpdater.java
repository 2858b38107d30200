/*
 * Runs on the UI thread for ProgressPollTask and toggles the playlist icon inside the player view,
 * based on whether the title text contains one of two fixed markers.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.ImageView;

import com.strings.codec.runtime.decoder.StringDecoder;

class IconVisibilityUpdater implements Runnable {
    final ProgressPollTask task;

    IconVisibilityUpdater(ProgressPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Both checks run in order, so a title containing both markers ends with the icon visible.
        if (task.activity.titleText.getText().toString().contains(StringDecoder.decode(""))) {
            ImageView icon = task.activity.playerView.findViewById(R.id.playlist_icon);
            icon.setVisibility(View.GONE);
        }
        if (task.activity.titleText.getText().toString().contains(StringDecoder.decode(""))) {
            ImageView icon = task.activity.playerView.findViewById(R.id.playlist_icon);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
