/*
 * Callback for an okhttp3.g source that collects poster entries for the play activity. Each
 * received map whose field matches a string extra of the launching intent is appended to the
 * activity's posters, the list adapter is rebuilt and the playlist icon is shown.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.ImageView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.HashMap;

class PlaylistCallback implements okhttp3.g {
    final PlayActivity activity;
    private final ImageView icon;

    PlaylistCallback(PlayActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void a(String tag) {
    }

    @Override
    public void a(String tag, HashMap<String, Object> data) {
        // Both the intent extra and the map field must be present; equals compares exact text.
        if (activity.getIntent().getStringExtra(StringDecoder.decode(""))
                .equals(data.get(StringDecoder.decode("")).toString())) {
            activity.posters.add(data);

            // A new adapter is built over the whole posters list on each match.
            activity.posterList.setAdapter(new PosterAdapter(activity, activity.posters));
            icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(String tag, HashMap<String, Object> data) {
        // Only the collected posters are cleared; the adapter and the icon are left as they are.
        activity.posters.clear();
    }
}
