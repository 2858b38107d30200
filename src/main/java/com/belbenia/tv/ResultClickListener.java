/*
 * Click handler for one poster in the result list. It fills the activity's shared launch intent
 * with values from that poster, starts MainActivity and closes the current screen. Each optional
 * value is checked for on adapter.items at the clicked position, but read from activity.posters at
 * the same position, so both lists must stay index-aligned.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class ResultClickListener implements View.OnClickListener {

    final PosterAdapter adapter;
    private final int position;

    ResultClickListener(PosterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.launchIntent.setClass(adapter.activity.getApplicationContext(), MainActivity.class);

        // This extra is set on every click: from one key when present, otherwise from another key,
        // and the chosen key must hold a non-null value because toString is called on it.
        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        } else {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        // When this key is present, its value is copied and a decoded flag extra is set one way;
        // otherwise the flag is set the other way, so the flag is written on every click.
        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {

            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());

            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        } else {

            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        }

        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        if (adapter.items.get(position).containsKey(StringDecoder.decode(""))) {
            adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.posters.get(position).get(StringDecoder.decode("")).toString());
        }

        // The activity's two forwarded extras are passed on unchanged after the poster values.
        adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.firstForwardedExtra);

        adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), adapter.activity.secondForwardedExtra);

        adapter.activity.startActivity(adapter.activity.launchIntent);

        // finish runs right after startActivity, so this screen does not stay on the back stack.
        adapter.activity.finish();

    }

}
