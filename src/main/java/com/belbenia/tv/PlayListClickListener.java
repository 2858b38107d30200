/*
 * Handles a tap on one playlist row. A URL containing the decoded marker opens in WebviewActivity
 * through the activity's shared intent, with a slide-down animation. Any other URL becomes the
 * selected entry and is played in the PlayActivity.
 */
package com.belbenia.tv;

import android.view.View;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayListClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).get(StringDecoder.decode("")).toString().contains(StringDecoder.decode(""))) {
            // The activity's single intent is reused, so extras added by earlier launches stay on
            // it.
            adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), WebviewActivity.class);
            adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
            adapter.activity.startActivity(adapter.activity.intent);
            Animatoo.animateSlideDown(adapter.activity);
        } else {
            // selectedIndex is set before playUrl because the response callbacks write their
            // results into itemMaps at this index.
            adapter.activity.selectedIndex = position;
            adapter.activity.playUrl(adapter.items.get(position).get(StringDecoder.decode(""))
                    .toString());
        }
    }

    private final int position;

    final PlayListAdapter adapter;

    PlayListClickListener(PlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
