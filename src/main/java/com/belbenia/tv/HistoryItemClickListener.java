/*
 * Opens a history entry in one of three activities when its row is clicked, filling the activity's
 * shared navigationIntent with extras copied from the entry's map. If one decoded field equals a
 * decoded value, it goes to WebviewActivity. Otherwise the presence of a decoded key picks
 * TestActivity or PlayActivity, and a second key check picks which set of extras is sent. Any
 * exception on the way is caught and shown as a toast.
 */
package com.belbenia.tv;

import android.view.View;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;

class HistoryItemClickListener
implements View.OnClickListener {
    final EntryAdapter adapter;
    /**
     * Fixed when the row is bound, so the click always reads entries at this index.
     */
    private final int position;

    HistoryItemClickListener(EntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every get(...).toString() below throws NullPointerException when its key is absent. The
        // single try turns that, or a bad cast of stored JSON, into a toast instead of a crash.
        try {
            if (this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                // navigationIntent is reused across clicks, so extras put by an earlier click
                // remain on it unless the same name is written again.
                this.adapter.activity.navigationIntent.setClass(this.adapter.activity.getApplicationContext(), WebviewActivity.class);
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                    // When the list is present, only its first element is sent, cast to String. An
                    // empty list throws IndexOutOfBoundsException, which ends in the toast.
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), (String)((ArrayList) this.adapter.activity.entries.get(this.position).get(StringDecoder.decode(""))).get(0));
                } else {
                    // Without the list, a plain field of the entry is sent as a string instead.
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                }
                // These two extras are optional and are added only when the entry holds the key.
                if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                }
                if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                }
                this.adapter.activity.startActivity(this.adapter.activity.navigationIntent);
                // The slide-left transition is applied right after the activity is started.
                Animatoo.animateSlideLeft(this.adapter.activity);
                return;
            }
            // The presence of a decoded key selects TestActivity, which also receives a fixed
            // decoded extra. Entries without the key go to PlayActivity.
            if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                this.adapter.activity.navigationIntent.setClass(this.adapter.activity.getApplicationContext(), TestActivity.class);
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                this.adapter.activity.navigationIntent.setClass(this.adapter.activity.getApplicationContext(), PlayActivity.class);
            }
            if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            }
            // When this key is present, the extras are filled here and the chosen activity starts
            // without the slide animation. Otherwise control falls through to the similar block
            // after it, which ends with the animation.
            if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                    // The list is put as a whole ArrayList, which the raw cast sends through the
                    // Serializable overload. Without it, a single field is sent as a string.
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), (ArrayList) this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")));
                } else {
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                }
                if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                    this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
                }
                this.adapter.activity.startActivity(this.adapter.activity.navigationIntent);
                return;
            }
            // Reached only when the second key is absent. The destination class was already chosen
            // above, and this block repeats the field copying, then animates.
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), (ArrayList) this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")));
            } else {
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            }
            if (this.adapter.activity.entries.get(this.position).containsKey(StringDecoder.decode(""))) {
                this.adapter.activity.navigationIntent.putExtra(StringDecoder.decode(""), this.adapter.activity.entries.get(this.position).get(StringDecoder.decode("")).toString());
            }
            this.adapter.activity.startActivity(this.adapter.activity.navigationIntent);
            Animatoo.animateSlideLeft(this.adapter.activity);
            return;
        }
        catch (Exception exception) {
            // The toast shows the exception's own text.
            ToastUtil.showToast(this.adapter.activity.getApplicationContext(), exception.toString());
            return;
        }
    }
}
