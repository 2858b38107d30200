/*
 * RecyclerView adapter that shows a list of strings, one row per item, where tapping a label
 * copies it and tapping the icon asks before removing it. Holders are created by inflateHolder and
 * filled by bindHolder, which attach new listeners carrying each row's position.
 */
package com.belbenia.tv;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class StringListAdapter extends RecyclerView.Adapter {

        /**
         * Backing list shared with the listeners; ConfirmRemoveListener removes entries from it
         * directly.
         */
        ArrayList<String> items;
        AppCompatActivity activity;
        /**
         * Builder for the most recent removal dialog, replaced on every remove click.
         */
        AlertDialog.Builder dialogBuilder;

        public StringListAdapter(ArrayList<String> items, AppCompatActivity activity) {
            this.items = items;
            this.activity = activity;
        }

        /**
         * The view type is ignored: every row uses the same layout.
         */
        public ItemViewHolder inflateHolder(ViewGroup parent, int i) {
            View rowView = LayoutInflater.from(activity).inflate(R.layout.item_row_layout,parent,false);
            ItemViewHolder viewHolder = new ItemViewHolder(this, rowView);
            // Rows fill the list's width and take only the height their content needs.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            rowView.setLayoutParams(layoutParams);
            return viewHolder;
        }

        /**
         * Listeners capture pos at bind time, so positions stay correct only because every list
         * change triggers a full rebind.
         */
        public void bindHolder(final ItemViewHolder viewHolder, final int pos) {
            viewHolder.label.setText(items.get(pos));
            viewHolder.icon.setOnClickListener(new RemoveClickListener(this, pos));
            viewHolder.label.setOnClickListener(new CopyClickListener(this, pos));
        }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast relies on onCreateViewHolder always producing an ItemViewHolder.
            bindHolder((ItemViewHolder)holder,position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }
}
