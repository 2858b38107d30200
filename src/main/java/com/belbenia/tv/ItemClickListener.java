/*
 * Starts PlayActivity for one grid item, building a fresh Intent on each click. One field of the
 * item is sent both as a plain extra and as the only element of a string list, and a fixed decoded
 * value is always added. A decoded key then chooses between fixed extras, two of them empty
 * strings, and values copied from the item's own fields.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;

class ItemClickListener
implements View.OnClickListener {
    final ItemAdapter adapter;
    private final int position;

    ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A one-element list holding the same field as the first extra, sent at the end.
        ArrayList<String> list = new ArrayList<>();
        list.add(this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, PlayActivity.class);
        intent.putExtra(StringDecoder.decode(""), this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // Without this key, fixed values are sent in place of the item's fields. Those values'
        // toString calls would otherwise throw NullPointerException.
        if (!this.adapter.items.get(this.position).containsKey(StringDecoder.decode(""))) {
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), "");
            intent.putExtra(StringDecoder.decode(""), "");
        } else {
            intent.putExtra(StringDecoder.decode(""), this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
            intent.putExtra(StringDecoder.decode(""), this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
            intent.putExtra(StringDecoder.decode(""), this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        }
        // The list is put through the Serializable overload, whatever branch ran above.
        intent.putExtra(StringDecoder.decode(""), list);
        this.adapter.activity.startActivity(intent);
    }
}
