/*
 * Shows a vertical list of groups, each row holding its own nested grid of items. Each row is
 * inflated from category_item. On binding, the group's item list is read from the group map and
 * handed to a new ItemAdapter in the row's inner RecyclerView, under a GridLayoutManager sized by
 * columnCount. The RecyclerView callbacks only delegate to createGroupHolder and bindGroupHolder.
 */
package com.belbenia.tv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter
extends RecyclerView.Adapter {
    /**
     * Package-visible because CategoryViewHolder reads it to build its own layout manager.
     */
    Activity activity;
    private ArrayList<HashMap<String, Object>> groups;

    public CategoryAdapter(Activity activity, ArrayList<HashMap<String, Object>> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    // Number of grid columns that fit the screen width at 130dp each, at least one.
    final int columnCount(Context context) {
        // Pixels divided by density gives the width in dp. For example, 1080 px at density 3.0 is
        // 360 dp, and 360 / 130 = 2.77, which truncates to 2 columns.
        int n = (int)(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density / 130.0f);
        return n < 1 ? 1 : n;
    }

    @NonNull
    public CategoryViewHolder createGroupHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(this, view);
    }

    public void bindGroupHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {
        HashMap<String, Object> group = this.groups.get(position);
        // The value under this decoded key must be the list of item maps that ItemAdapter reads.
        // The raw cast is unchecked, so a value of another type fails here with
        // ClassCastException.
        ArrayList items = (ArrayList)group.get(StringDecoder.decode(""));
        // A new layout manager replaces the one the holder set in its constructor, so the column
        // count is recomputed from the current screen width on every bind.
        categoryViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, this.columnCount(this.activity)));
        // A new ItemAdapter on each bind stops a recycled row from keeping the previous group's
        // items.
        categoryViewHolder.recyclerView.setAdapter(new ItemAdapter(this.activity, items));
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        this.bindGroupHolder((CategoryViewHolder)viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createGroupHolder(parent, viewType);
    }
}
