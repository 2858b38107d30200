/*
 * A view holder shared by two adapters. The ItemAdapter constructor binds a grid cell's image,
 * title and container, and the StringListAdapter constructor binds a row's icon, label and
 * container. The other adapter's reference is null, and views the chosen constructor does not look
 * up stay null, so each adapter may touch only its own fields.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder
extends RecyclerView.ViewHolder {
    final ItemAdapter adapter;
    final StringListAdapter listAdapter;
    ImageView image;
    /**
     * Filled by both constructors, from a different view id in each layout.
     */
    LinearLayout container;
    TextView title;
    ImageView icon;
    TextView label;

    public ItemViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.listAdapter = null;
        this.image = view.findViewById(R.id.imageIcon);
        this.title = view.findViewById(R.id.textItem);
        this.container = view.findViewById(R.id.linearItem);
    }

    public ItemViewHolder(StringListAdapter adapter, View view) {
        super(view);
        this.adapter = null;
        this.listAdapter = adapter;
        icon = view.findViewById(R.id.rowIcon);
        label = view.findViewById(R.id.rowLabel);
        container = view.findViewById(R.id.stringContainer);
    }
}
