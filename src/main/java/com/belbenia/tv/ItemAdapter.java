/*
 * Fills a grid from a list of item maps. Each cell shows a title from one decoded field, and an
 * image loaded with Glide from another field when that field exists, or a fixed no-image drawable
 * when it does not. Cells come from grid_item and wrap their content. A click opens PlayActivity
 * through ItemClickListener with that cell's position.
 */
package com.belbenia.tv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemAdapter
extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<HashMap<String, Object>> items;

    public ItemAdapter(Activity activity, ArrayList<HashMap<String, Object>> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItemHolder(ItemViewHolder itemViewHolder, int position) {
        // The title field is required, because toString on an absent value throws
        // NullPointerException.
        itemViewHolder.title.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
        if (this.items.get(position).containsKey(StringDecoder.decode(""))) {
            // Glide shows ic_placeholder until the load completes.
            Glide.with(this.activity).load(this.items.get(position).get(StringDecoder.decode("")).toString()).placeholder(R.drawable.ic_placeholder).into(itemViewHolder.image);
        } else {
            // The image is always set in this branch too, so a recycled cell never keeps the
            // previous item's picture.
            itemViewHolder.image.setImageResource(R.drawable.ic_no_image);
        }
        // Clearing any touch listener leaves only the click handler active on a recycled
        // container.
        itemViewHolder.container.setOnTouchListener(null);
        // The position is captured at bind time, and the listener reads items at that index when
        // clicked.
        itemViewHolder.container.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItemHolder((ItemViewHolder)viewHolder, position);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.grid_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(this, view);
        // Overrides the layout params the inflated root received from the parent, so each cell
        // wraps its content in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemViewHolder;
    }
}
