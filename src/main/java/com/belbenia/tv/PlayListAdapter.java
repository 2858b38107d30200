/*
 * RecyclerView adapter that shows each map in items as a clickable playlist row. Inflate builds a
 * row from playlist_item. Bind picks the row's label, font and background and attaches a
 * PlayListClickListener carrying the row index. A row whose URL equals the activity's selectedUrl
 * gets a 5 px stroke filled with 0xFFFFEB3B, and other rows get a 1 px white one. Both backgrounds
 * sit inside a ripple.
 */
package com.belbenia.tv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import com.strings.codec.runtime.decoder.StringDecoder;

public class PlayListAdapter extends RecyclerView.Adapter {

    @Override
    public PlayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlayListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PlayListViewHolder inflateItem(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout's root params, which is why params are
        // set explicitly on the next lines.
        View containerView = activity.getLayoutInflater().inflate(R.layout.playlist_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerView.setLayoutParams(layoutParams);
        return new PlayListViewHolder(this, containerView);
    }

    public void bindItem(PlayListViewHolder holder, final int index) {
        View itemView = holder.itemView;
        LinearLayout itemContainer = itemView.findViewById(R.id.linResultItemLayout);
        TextView nameText = itemView.findViewById(R.id.textName);
        // Binding replaces those params with wrap_content in both directions each time a row is
        // shown.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The label is chosen in order. A row that has the name key uses the name read from
        // activity.itemMaps at the same index. Otherwise a URL containing the marker gives its
        // query parameter. Otherwise the label is a decoded prefix plus the 1-based position, for
        // example index 2 gives the prefix followed by "3".
        String displayName = items.get(index).containsKey(StringDecoder.decode("")) ? activity.itemMaps.get(index).get(StringDecoder.decode("")).toString() : items.get(index).get(StringDecoder.decode("")).toString().contains(StringDecoder.decode("")) ? Uri.parse(items.get(index).get(StringDecoder.decode("")).toString()).getQueryParameter(StringDecoder.decode("")) : StringDecoder.decode("") + String.valueOf(index + 1);
        nameText.setText(displayName);
        // A new listener is made on each bind with the current index, so a recycled view acts on
        // the row it now shows.
        itemContainer.setOnClickListener(new PlayListClickListener(this, index));
        // The typeface is loaded from assets again on every bind.
        nameText.setTypeface(Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        // The selected row is found by string equality with activity.selectedUrl. With a null
        // mask, the ripple is clipped to the rounded background.
        if (items.get(index).get(StringDecoder.decode("")).toString().equals(activity.selectedUrl)) {
            itemContainer.setBackground(new RippleDrawable(ColorStateList.valueOf(0xFF00BCD4), new SelectedItemBackground(this).configure(100, 5, Color.WHITE, 0xFFFFEB3B), null));
        } else {
            itemContainer.setBackground(new RippleDrawable(ColorStateList.valueOf(0xFF00BCD4), new ItemBackground(this).configure(100, 1, Color.WHITE, Color.WHITE), null));
        }
        itemContainer.setClickable(true);
        itemContainer.setFocusable(true);
        nameText.setTextColor(Color.BLACK);
    }

    /**
     * Held by reference to the list passed in, so changes made elsewhere appear after
     * notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> items;

    final PlayActivity activity;

    public PlayListAdapter(PlayActivity activity, ArrayList arraylist) {
        this.activity = activity;
        this.items = arraylist;
    }
}
