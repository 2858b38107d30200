/*
 * Holds a category row's inner RecyclerView and gives it a grid layout as soon as the row is
 * created, using the owning adapter's activity and column count. CategoryAdapter replaces that
 * layout manager each time it binds the row.
 */
package com.belbenia.tv;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryViewHolder
extends RecyclerView.ViewHolder {
    final CategoryAdapter groupAdapter;
    RecyclerView recyclerView;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.groupAdapter = categoryAdapter;
        // The category_item layout must contain R.id.recyclerView. setupLayoutManager runs after
        // this line because it uses the field.
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.setupLayoutManager();
    }

    private void setupLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.groupAdapter.activity, this.groupAdapter.columnCount(this.groupAdapter.activity));
        this.recyclerView.setLayoutManager(gridLayoutManager);
    }
}
