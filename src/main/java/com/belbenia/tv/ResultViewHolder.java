/*
 * View holder for a PosterAdapter row; it only wraps the item view and keeps a reference to its
 * adapter.
 */
package com.belbenia.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ResultViewHolder extends RecyclerView.ViewHolder {

    final PosterAdapter adapter;

    public ResultViewHolder(PosterAdapter adapter,View itemView) {
        super(itemView);

        this.adapter = adapter;

    }

}
