/*
 * Wraps one history row view and keeps a reference back to its EntryAdapter. It looks up no child
 * views itself.
 */
package com.belbenia.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryViewHolder
extends RecyclerView.ViewHolder {
    final EntryAdapter adapter;

    public HistoryViewHolder(EntryAdapter entryAdapter, View view) {
        super(view);
        this.adapter = entryAdapter;
    }
}
