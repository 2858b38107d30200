package com.belbenia.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder
extends RecyclerView.ViewHolder {
    final ItemAdapter adapter;
    ImageView image;
    LinearLayout container;
    TextView title;

    public ItemViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.image = (ImageView)view.findViewById(2131362119);
        this.title = (TextView)view.findViewById(2131362387);
        this.container = (LinearLayout)view.findViewById(2131362154);
    }
}
