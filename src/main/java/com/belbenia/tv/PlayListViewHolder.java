/*
 * RecyclerView holder for playlist rows that also keeps the adapter that created it. Views are
 * looked up later, during bind.
 */
package com.belbenia.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlayListViewHolder extends RecyclerView.ViewHolder  {
    public PlayListViewHolder(PlayListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
    final PlayListAdapter adapter;
}
