package com.belbenia.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    final StringListAdapter adapter;
    ImageView icon;
    TextView label;

    LinearLayout container;

    public ItemViewHolder(StringListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.rowIcon);
        label = view.findViewById(R.id.rowLabel);
        container = (LinearLayout)view.findViewById(R.id.stringContainer);
    }
}
